package automation;

import java.io.File;
import java.io.PrintWriter;
import java.util.Scanner;

public class AutoTextManager {

	String filename = "data/autotext.txt"; // file where auto-text is stored
	
	String[] autoTextEntries = new String[10]; // array containing the 10 auto-text entries
	
	/*************************************************************
	 * Reads the auto-text data from a file and saves it in the
	 * 	internal array called 'autoTextEntries'.
	 */
	public void readEntries() {
		try {
			Scanner theScanner = new Scanner(new File(filename));
			int i = 0;
			
			while (theScanner.hasNextLine()) {
				
				// Strip the "N# " prefix written by saveEntries()
				String s = theScanner.nextLine();
				s = s.substring(3);
				autoTextEntries[i] = s;
				
				i++;
				
			}
			
			theScanner.close();
			

		}
		catch (Exception e) {
			System.out.println("AUTO-TEXT READING ERROR: " + e.getClass().getSimpleName() + " - " + e.getMessage());
		}
	}

	
	
	/*************************************************************
	 * Saves the auto-text data from the internal array called
	 * 	'autoTextEntries' to the text file.
	 */
	public void saveEntries() {

		try {
			
			PrintWriter thePrintWriter = new PrintWriter(new File(filename));
			
			for (int i = 0; i < autoTextEntries.length; i++) {
				thePrintWriter.println(i + "# " + (autoTextEntries[i] == null ? "" : autoTextEntries[i]));
				
				/* FORMAT: 
				 * 
				 * 	0# (whatever is in autoTextEntries[0])
				 *  1# (whatever is in autoTextEntries[1])
				 *  2# (whatever is in autoTextEntries[2])
				 *  ...
				 *  9# (whatever is in autoTextEntries[9])
				 */
			}
			
			thePrintWriter.close();
			
		}
		catch (Exception e) {
			System.out.println("AUTO-TEXT SAVING ERROR: " + e.getClass().getSimpleName() + " - " + e.getMessage());
		}
		
	}
	
	
	
	
	/*************************************************************
	 * Sets the auto-text entry at a given position (0-9) to
	 * 	the string value supplied.
	 * 
	 * @param index	The position (0-9) of the entry to set
	 * @param value	The string to put into the entry
	 */
	public void setEntry(int index, String value) {
		autoTextEntries[index] = value;
	}
	
	
	
	
	/**************************************************************
	 * An accessor method that returns the array containing
	 * 	the auto-text entries.
	 * 
	 * @return String[]
	 */
	public String[] getEntries() {
		return autoTextEntries;
	}
	
	
}
