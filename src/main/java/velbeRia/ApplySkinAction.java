/*
 * Mouse listener that, on button release, puts the skin chosen in a combo box onto a frame's title
 * and footer labels, saves the choice as the "skin" preference in preferences/prefs.xml, and
 * closes a second window. All setters should be called before a release arrives. frame and myFrame
 * start as fresh empty JFrames and comboBox as an empty box, while skinSystem and thePrefs start
 * null, so an unset skinSystem throws on the first line of mouseReleased, outside any catch.
 */
package velbeRia;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import prefSystem.PrefSystem;

import skinSystem.SkinSystem;

class ApplySkinAction implements MouseListener {
	
	/**
	 * Window whose content pane holds the labels to reskin; myFrame is the separate window
	 * disposed once the skin is applied.
	 */
	JFrame frame = new JFrame();
	JFrame myFrame = new JFrame();
	JComboBox comboBox = new JComboBox();
	SkinSystem skinSystem;
	PrefSystem thePrefs;
	
	public void setFrame(JFrame newFrame) {
		
		frame = newFrame;
		
	}
	
	public void setMyFrame(JFrame theFrame) {
		
		myFrame = theFrame;
		
	}
	
	public void setComboBox(JComboBox theComboBox) {
		
		comboBox = theComboBox;
		
	}
	
	public void setSkinSystem(SkinSystem theSystem) {
		
		skinSystem = theSystem;
		
	}
	
	public void setPreferences(PrefSystem prefs) {
		
		thePrefs = prefs;
		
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
		
		// Get the skin images for the title and footer bar
		ImageIcon top = skinSystem.getSkinTopImage((String)comboBox.getSelectedItem());
		ImageIcon bottom = skinSystem.getSkinBottomImage((String)comboBox.getSelectedItem());
		// ...............................................
		
		String componentName = "";
		
		// Only direct children of the content pane are searched, by name. A child named Title Bar
		// or Footer Bar must be a JLabel or the cast throws. If neither is found, no icon changes
		// but the preference is still saved.
		for (int i = 0; i < frame.getContentPane().getComponentCount(); i++) {
			
			// Get the name of the component
			componentName = frame.getContentPane().getComponent(i).getName();
			
			// If the component has a name
			if (componentName != null) {
			
				// Change only the title bar's image
				if ( componentName.equals("Title Bar")) {
					
					((JLabel)frame.getContentPane().getComponent(i)).setIcon(top);
					
				}
				
				// Change only the footer bar's image
				if ( componentName.equals("Footer Bar") ) {
					
					((JLabel)frame.getContentPane().getComponent(i)).setIcon(bottom);
					
				}
			
			}
			
		}
		
		// Save the preference
		try {
			// A failure here is only printed, so the window below is still disposed even when the
			// preference file was not written.
			thePrefs.setPreference("skin", (String)comboBox.getSelectedItem());
			thePrefs.savePreferences(new File("preferences/prefs.xml"));
		}
		catch (Exception ex) {
			System.out.println("PROBLEM SAVING PREFERENCES: " + ex.getMessage());
		}
		
		// Destroy the window
		myFrame.dispose();
		
	}
	
}
