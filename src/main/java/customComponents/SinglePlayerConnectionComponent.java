package customComponents;

import velbeRia.WindowMain;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;

public class SinglePlayerConnectionComponent {

	private static String currentUsername = "";
	private static String currentPassword = "";

	
	/**
	 * Sets the currently-logged in username
	 * 
	 * @param currentUser The currently logged-in username
	 */
	public static void setCurrentUsername(String currentUser) {
        	
        	currentUsername = currentUser;
        	
	}


	/**
	 * Sets the currently-logged in password
	 * 
	 * @param currentPass The password of the currently logged-in user
	 */
	public static void setCurrentPassword(String currentPass) {
        	
		currentPassword = currentPass;
        	
	}
	
	
	/**
	 * Gets the currently-logged in username
	 * 
	 * @return String
	 */
	public static String getCurrentUsername() {

		return currentUsername;

	}


	/**
	 * Gets the password of the currently logged-in user
	 * 
	 * @return String
	 */
	public static String getCurrentPassword() {

		return currentPassword;

	}
	

	/**
	 * Goes into single player mode by first prompting the user
	 * 	for their password if no password is supplied
	 * 
	 * @param mainWindowObject The main window of Elm Bot
	 */
	public static void goSinglePlayerMode(WindowMain mainWindowObject) {
		
		if ( currentPassword == null || currentPassword.equals("") ) {
			
			// Get password from user
			currentPassword = JOptionPane.showInputDialog(
					null, "Because you are not using an account with a stored password,"
						+ "\nyou must enter your password for the connection to take place:", 
					"Please Enter Password", JOptionPane.INFORMATION_MESSAGE);
			
			
			// If the user cancels the operation
			if (currentPassword == null) {
				
				return;
				
			}
			
			
		}
		
		System.out.println("Going into single player mode...");
		
		// Get current directory
		
		String currentDirectory = System.getProperty("user.dir");
		
		
		try {
			
			// Set the URL of the Mozilla Panel to auto-login with user account
			mainWindowObject.setMoz2URL("file:///" + currentDirectory
					+ "/autoLogin/autoLogin.html?username=" + URLEncoder.encode(currentUsername, StandardCharsets.UTF_8)
					+ "&password=" + URLEncoder.encode(currentPassword, StandardCharsets.UTF_8) + "&server=www6");
			
				System.out.println("Now in Single Player Mode");
			
			
		}
		catch (Exception e) {
			
			System.out.println( e.getMessage() );
			
		}
		
		
	}
	
	
}
