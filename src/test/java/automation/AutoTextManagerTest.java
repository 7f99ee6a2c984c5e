/*
 * Checks that AutoTextManager saves its entries to the file named in its filename field and reads
 * them back unchanged. A second test checks that a missing file is reported on standard output
 * while the entries already held stay as they were.
 */
package automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoTextManagerTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void savedEntriesReadBackWithoutTheirPrefix() throws Exception {
		
		AutoTextManager theManager = new AutoTextManager();
		// filename is set directly to a temporary file, so the real auto-text file is never
		// touched.
		theManager.filename = new File(folder.getRoot(), "autotext.txt").getPath();
		for (int i = 0; i < 10; i++) {
			// Ten entries: each text contains "# " and entry 3 is empty, and both cases must come
			// back unchanged.
			theManager.setEntry(i, i == 3 ? "" : "Text " + i + "# ok");
		}
		theManager.saveEntries();
		
		AutoTextManager theReader = new AutoTextManager();
		theReader.filename = theManager.filename;
		theReader.readEntries();
		assertArrayEquals(theManager.getEntries(), theReader.getEntries());
		
	}
	
	@Test
	public void aMissingFileIsLoggedAndKeepsTheEntries() {
		
		AutoTextManager theManager = new AutoTextManager();
		theManager.setEntry(0, "kept");
		theManager.filename = new File(folder.getRoot(), "missing.txt").getPath();
		
		// System.out is swapped for a buffer and restored in finally, even if readEntries throws.
		PrintStream theOut = System.out;
		ByteArrayOutputStream theLog = new ByteArrayOutputStream();
		System.setOut(new PrintStream(theLog));
		try {
			theManager.readEntries();
		}
		finally {
			System.setOut(theOut);
		}
		
		assertTrue(theLog.toString().startsWith("AUTO-TEXT READING ERROR: FileNotFoundException"));
		// Ten slots with only entry 0 set; the failed read leaves all of them as they were.
		assertArrayEquals(new String[] {"kept", null, null, null, null, null, null, null, null, null},
				theManager.getEntries());
		
	}
	
}
