package customComponents;

import velbeRia.MozillaPanelCustom;

import java.util.HashMap;

public class PlayerConnectionManagerComponent {
	
	private static HashMap<String, MozillaPanelCustom> playerCollection =
			new HashMap<String, MozillaPanelCustom>();
	
	/**
	 * Add a player to the HashMap for later retrieval
	 * 
	 * @param playerName The name to store the player as
	 * @param playerWindow The window of the player
	 */
	public static void addPlayer(String playerName, MozillaPanelCustom playerWindow) {
		
		playerCollection.put(playerName, playerWindow);
		
	}
	
	
	/**
	 * Determines whether a player exists or not
	 * 
	 * @param playerName The name of the player to check
	 * @return boolean
	 */
	public static boolean playerExists(String playerName) {
        	
        	return playerCollection.containsKey(playerName);
        	
	}
	
	
	/**
	 * Returns a specific player from the HashMap. NOTE: You
	 * 		should first check if the player exists using
	 * 		the playerExists() method!
	 * 
	 * @param playerName The name of the player to retrieve
	 * @return MozillaPanelCustom The game window for the player
	 */
	public static MozillaPanelCustom getPlayer(String playerName) {
		
		return playerCollection.get(playerName);
		
	}
	
	
	/**
	 * Removes a player from the HashMap
	 * 
	 * @param playerName The name of the player to remove
	 */
	public static void removePlayer(String playerName) {
		
		playerCollection.remove(playerName);
		
	}
}
