/*
 * Runs ApplySkinAction against a frame holding labels named Title Bar and Footer Bar, using the
 * real skins folder and preferences file. It then checks the labels' new icons, the chooser's
 * disposal and the saved skin. The preferences file is read into memory first and written back in
 * finally, because applying a skin saves into it. Both that file and a skins/green folder must
 * exist in the working directory.
 */
package velbeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

import prefSystem.PrefSystem;
import skinSystem.SkinSystem;

public class ApplySkinActionTest {
	
	@Test
	public void applyingASkinShowsAndSavesIt() throws Exception {
		
		File thePrefsFile = new File("preferences/prefs.xml");
		byte[] theSavedPrefs = Files.readAllBytes(thePrefsFile.toPath());
		
		try {
			
			JFrame theFrame = new JFrame();
			JLabel theTitle = new JLabel();
			theTitle.setName("Title Bar");
			JLabel theFooter = new JLabel();
			theFooter.setName("Footer Bar");
			theFrame.getContentPane().add(theTitle);
			theFrame.getContentPane().add(theFooter);
			
			SkinSystem theSkins = new SkinSystem();
			JComboBox theComboBox = new JComboBox(theSkins.getSkinNames());
			theComboBox.setSelectedItem("green");
			JFrame theChooser = new JFrame();
			// pack makes the chooser displayable, so the check below can tell that the action
			// disposed it.
			theChooser.pack();
			
			PrefSystem thePrefs = new PrefSystem();
			thePrefs.loadPreferences(thePrefsFile);
			
			ApplySkinAction theAction = new ApplySkinAction();
			theAction.setFrame(theFrame);
			theAction.setMyFrame(theChooser);
			theAction.setComboBox(theComboBox);
			theAction.setSkinSystem(theSkins);
			theAction.setPreferences(thePrefs);
			// The event is passed as null, so the action's work does not read it.
			theAction.mouseReleased(null);
			
			// An ImageIcon built from a path keeps that path as its description, which names the
			// skin file used.
			assertEquals("skins/green/top.png", ((ImageIcon) theTitle.getIcon()).getDescription());
			assertEquals("skins/green/bottom.png", ((ImageIcon) theFooter.getIcon()).getDescription());
			// The green top image is 80 pixels high, the title bar height WindowMain lays out.
			assertEquals(80, theTitle.getIcon().getIconHeight());
			assertFalse(theChooser.isDisplayable());
			
			PrefSystem theSavedSkin = new PrefSystem();
			theSavedSkin.loadPreferences(thePrefsFile);
			// A fresh PrefSystem reads the file, so this checks what was saved rather than the
			// in-memory map.
			assertEquals("green", theSavedSkin.getPreference("skin").getString());
			
		}
		finally {
			Files.write(thePrefsFile.toPath(), theSavedPrefs);
		}
		
	}
	
}
