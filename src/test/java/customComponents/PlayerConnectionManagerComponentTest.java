/*
 * Checks the static player registry: a window added under a username comes back as the same object
 * until the name is removed. Removing it at the end leaves no entry behind for other tests.
 */
package customComponents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import velbeRia.MozillaPanelCustom;

public class PlayerConnectionManagerComponentTest {
	
	@Test
	public void addedPlayersCanBeFoundUntilRemoved() {
		
		MozillaPanelCustom theWindow = new MozillaPanelCustom();
		PlayerConnectionManagerComponent.addPlayer("player1", theWindow);
		assertSame(theWindow, PlayerConnectionManagerComponent.getPlayer("player1"));
		
		PlayerConnectionManagerComponent.removePlayer("player1");
		assertFalse(PlayerConnectionManagerComponent.playerExists("player1"));
		
	}
	
}
