/*
 * Tests three small pieces: a stopwatch thread that writes elapsed time into a label, an image
 * filter and file view for a file chooser, and a game panel that reacts to the address it loads.
 * The panel test captures standard output to see the script the panel runs.
 */
package velbeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JLabel;

import org.junit.Test;

public class SmallPartsTest {
	
	@Test
	public void stopwatchCountsSecondsUntilStopped() throws Exception {
		
		JLabel theDisplay = new JLabel("00:00:00");
		StopwatchTimerThread theStopwatch = new StopwatchTimerThread();
		theStopwatch.setTimerDisplay(theDisplay);
		theStopwatch.start();
		// Waiting 1.3 s instead of exactly 1 s gives the first one-second tick time to reach the
		// label before it is read.
		Thread.sleep(1300);
		assertEquals("00:00:01", theDisplay.getText());
		
		theStopwatch.stop();
		// More than a full second passes after stop, so an unchanged display shows that no further
		// tick happened.
		Thread.sleep(1200);
		assertEquals("00:00:01", theDisplay.getText());
		
	}
	
	@Test
	public void imageChooserAcceptsFoldersAndImagesOnly() {
		
		ImageFilter theFilter = new ImageFilter();
		assertTrue(theFilter.accept(new File(".")));
		for (String theName : new String[] {"a.png", "a.gif", "a.jpg", "a.jpeg"}) {
			assertTrue(theFilter.accept(new File(theName)));
		}
		assertFalse(theFilter.accept(new File("a.txt")));
		
		ImageFileView theView = new ImageFileView();
		assertEquals("JPEG Image", theView.getTypeDescription(new File("a.jpeg")));
		assertEquals("GIF Image", theView.getTypeDescription(new File("a.gif")));
		assertEquals("PNG Image", theView.getTypeDescription(new File("a.png")));
		assertNull(theView.getTypeDescription(new File("a.txt")));
		
	}
	
	@Test
	public void theGameAddressIsPositionedOrBlanked() {
		
		MozillaPanelCustom thePanel = new MozillaPanelCustom();
		thePanel.setName("Game Window");
		
		PrintStream theOut = System.out;
		ByteArrayOutputStream theLog = new ByteArrayOutputStream();
		// Standard output goes into a buffer so the printed script can be checked, and the finally
		// block restores it even if an assertion fails.
		System.setOut(new PrintStream(theLog));
		try {
			thePanel.load("http://localhost/index.html");
			assertEquals("", theLog.toString());
			thePanel.load("http://localhost/game/play.html");
		}
		finally {
			System.setOut(theOut);
		}
		
		// Trim drops the line separator that println adds after the script.
		assertEquals("jsexec: window.scrollTo(0,64);", theLog.toString().trim());
		
		// The single-player window is blanked once the game loads in it
		thePanel.setName("Single-Player Window");
		thePanel.load("http://localhost/game/play.html");
		assertEquals("about:blank", thePanel.getUrl());
		
	}
	
}
