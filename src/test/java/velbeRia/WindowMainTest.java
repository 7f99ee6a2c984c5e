/*
 * Starts the main window with a XULRunner folder name, checks its layout, then switches it into
 * single-player mode and checks the per-player game window that this creates. The frame is
 * disposed in a finally block so a failing assertion does not leave the window open.
 */
package velbeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.HashMap;

import org.junit.Test;

import customComponents.PlayerConnectionManagerComponent;
import customComponents.SinglePlayerConnectionComponent;

public class WindowMainTest {
	
	@Test
	public void startsAndGoesIntoSinglePlayerMode() {
		
		WindowMain theWindow = new WindowMain("xulrunner");
		theWindow.loadMainWindow();
		
		try {
			
			// Components are keyed by name, so if two parts shared a name, only the later one
			// would stay in the map.
			HashMap<String, Component> theParts = new HashMap<String, Component>();
			for (Component theComponent : theWindow.frame.getContentPane().getComponents()) {
				theParts.put(theComponent.getName(), theComponent);
			}
			assertTrue(theParts.get("Title Bar").isShowing());
			assertTrue(theParts.get("Footer Bar").isShowing());
			assertEquals(80, theParts.get("Game Window").getY());
			assertEquals("about:blank", theWindow.gameWindow.getUrl());
			
			SinglePlayerConnectionComponent.setCurrentUsername("tester");
			SinglePlayerConnectionComponent.setCurrentPassword("p&ss#1%");
			SinglePlayerConnectionComponent.goSinglePlayerMode(theWindow);
			
			MozillaPanelCustom thePlayerWindow = PlayerConnectionManagerComponent.getPlayer("tester");
			assertEquals("Single-Player Window", thePlayerWindow.getName());
			assertTrue(thePlayerWindow.isShowing());
			// The expected address has the password's &, # and % encoded as %26, %23 and %25, so
			// they cannot split the query string.
			assertTrue(thePlayerWindow.getUrl().endsWith(
					"/autoLogin/autoLogin.html?username=tester&password=p%26ss%231%25&server=www6"));
			
		}
		finally {
			theWindow.frame.dispose();
		}
		
	}
	
}
