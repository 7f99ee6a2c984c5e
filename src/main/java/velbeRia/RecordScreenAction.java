/*
 * Mouse listener that toggles video recording of the browser area on each button release.
 * Odd-numbered releases build and start a new VideoCapture2 writing into the videoDirectory
 * preference folder; even-numbered ones stop it. The capturing flag and theVideoCapture carry
 * state between releases, so the stop branch relies on the previous release having created the
 * capture object.
 */
package velbeRia;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.mozilla.browser.MozillaPanel;

import prefSystem.PrefSystem;

import videoCapture.VideoCapture2;

class RecordScreenAction implements MouseListener {
	
	JFrame frame;
	int buttonHeight = 0;
	MozillaPanel browser = new MozillaPanel();
	String directory = "";
	PrefSystem prefs;
	VideoCapture2 theVideoCapture;
	
	boolean capturing = false;
	
	public void setFrame(JFrame newFrame) {
		
		frame = newFrame;
		
	}
	
	public void setBrowser(MozillaPanel theBrowser) {
		
		browser = theBrowser;
		
	}
	
	public void setButtonHeight(int theHeight) {
		
		buttonHeight = theHeight;
		
	}
	
	public void setPrefSystem(PrefSystem thePrefs) {
		
		prefs = thePrefs;
		
	}
	
	public void mouseExited(MouseEvent e) {
		
	}
	
	public void mouseClicked(MouseEvent e) {
		
	}
	
	public void mouseEntered(MouseEvent e) {
		
	}
	
	public void mousePressed(MouseEvent e) {
		
	}
	
	public void mouseReleased(MouseEvent e) {
		
		try {
			
			// The flag flips before any work, so if starting throws, the flag still reads as
			// capturing and the next release goes to the stop branch.
			capturing = !capturing;
			
			if (capturing) {
				
				Rectangle theRect = new Rectangle();
				
				// Convert the browser location to screen coordinates
				Point screenCords = browser.getLocation();
				// Same screen conversion as the screenshot action, but here the full browser width
				// and height are recorded with no trimming.
				SwingUtilities.convertPointToScreen(screenCords, browser.getParent());
				
				// Position the capture area at the converted point
				theRect.x = screenCords.x;
				theRect.y = screenCords.y;
				
				// Set the capture area to the width and height of the browser
				theRect.width = browser.getBounds().width;
				theRect.height = browser.getBounds().height;
				
				// Get the video directory
				directory = prefs.getPreference("videoDirectory").getString();
				
				// Directory and name are joined with a slash, so a directory videos gives
				// videos/video_ plus a yyyyMMdd_HHmmss timestamp; .mov is added for the file, and
				// the directory is also passed on separately.
				String filePath = directory + "/video_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				
				// Capture the video
				theVideoCapture = new VideoCapture2(new File( filePath + ".mov" ), 15, frame, browser, theRect, directory);
				theVideoCapture.start();
				
			}
			else {
				
				theVideoCapture.stop();
				
			}
			
		}
		catch (Exception ee) {
			System.out.println("PROBLEM RECORDING VIDEO: " + ee.getClass().getSimpleName() + " - "
					+ ee.getMessage());
		}
		
	}
	
}
