/*
 * Mouse listener that, on button release, saves a PNG screenshot of the whole frame into the
 * folder named by the screenshotDirectory preference. The file is named grab_ plus the release
 * time in yyyyMMdd_HHmmss form, so two releases within the same second produce the same name.
 */
package velbeRia;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;

import prefSystem.PrefSystem;

import screenCapture.ScreenCapture;

class ButtonGrabScreenAction implements MouseListener {
	
	JFrame frame = new JFrame();
	int buttonHeight = 0;
	String directory = "";
	PrefSystem prefs;
	
	public void setFrame(JFrame newFrame) {
		
		frame = newFrame;
		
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
			
			// Take Picture of Elm Bot Window Frame
			
			Rectangle theRect = new Rectangle();
			
			// A top-level frame's bounds are already screen coordinates, so unlike the browser
			// captures no conversion step is needed.
			theRect.x = (int)frame.getBounds().getX();
			theRect.y = (int)frame.getBounds().getY();
			theRect.width = frame.getBounds().width;
			theRect.height = frame.getBounds().height;
			
			// Get current date/time
			String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			
			// Take screenshot
			ScreenCapture theCapture = new ScreenCapture();
			// setPrefSystem must have been called first; a null prefs throws here and is caught
			// below, so no image is taken.
			directory = prefs.getPreference("screenshotDirectory").getString();
			theCapture.setDirectory(directory);
			theCapture.takeImage(theRect, "grab_" + fileName + ".png");
			
		}
		catch (Exception ee) {
			System.out.println("PROBLEM GRABBING SCREEN: " + ee.getClass().getSimpleName() + " - "
					+ ee.getMessage());
		}
		
	}
	
}
