/*
 * Mouse listener that, on button release, captures only the embedded browser's area of the screen
 * as screen_ plus a yyyyMMdd_HHmmss timestamp and .png, into the screenshotDirectory preference
 * folder. setFrame and setPrefSystem must be called before use, since frame and prefs start null.
 * browser is a new, unattached panel until setBrowser supplies the one on screen.
 */
package velbeRia;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.mozilla.browser.MozillaPanel;

import prefSystem.PrefSystem;

import screenCapture.ScreenCapture;

class ButtonTakePicAction implements MouseListener {

	JFrame frame;
	int buttonHeight = 0;
	MozillaPanel browser = new MozillaPanel();
	String directory = "";
	PrefSystem prefs;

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

			// Take Picture of Mozilla Window Frame

			Rectangle theRect = new Rectangle();

			// Validating lays out the frame first so the browser location and size read below are
			// current.
			frame.validate();

			Point screenCords = browser.getLocation();
			// getLocation is relative to the parent, so it is converted against that parent; a
			// browser at (0,40) in a parent whose screen origin is (100,200) gives (100,240).
			SwingUtilities.convertPointToScreen(screenCords, browser.getParent());

			theRect.x = screenCords.x;
			theRect.y = screenCords.y;

			// Width and height are cut by 15 and 16 pixels, so an 800x600 browser yields a 785x584
			// capture from its top-left corner.
			theRect.width = browser.getBounds().width - 15;
			theRect.height = browser.getBounds().height - 16;

			// Get current date/time
			String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date());

			// Take screenshot
			ScreenCapture theCapture = new ScreenCapture();
			directory = prefs.getPreference("screenshotDirectory").getString();
			theCapture.setDirectory(directory);
			theCapture.takeImage(theRect, "screen_" + fileName + ".png");

		} catch (Exception ee) {
			System.out.println("PROBLEM TAKING SCREENSHOT: "
					+ ee.getClass().getSimpleName() + " - " + ee.getMessage());
		}

	}

}
