package customComponents;

import automation.KeyAutomation;

import velbeRia.MozillaPanelCustom;

public class AFKModeThread implements Runnable {
	
	volatile Thread modeThread;
	MozillaPanelCustom gameWindow;
	KeyAutomation theKeyAutomation = new KeyAutomation();
	
	private int delayInMinutes = 1;
	private int millisecondsInMinute = 60000;
	private int DELAY = 0;
	
	String afkMessage = "I am currently away from my keyboard";

	public AFKModeThread(MozillaPanelCustom gameWindow) {

		this.gameWindow = gameWindow;
		
	}
	
	
	/**
	 * Sets the amount of time (in minutes) between
	 * 	each time an AFK message is sent
	 * 
	 * @param delayInMinutes The time in minutes to
	 * 	wait before sending an AFK message
	 */
	public void setDelayInMinutes(int delayInMinutes) {
		
		this.delayInMinutes = delayInMinutes;
		
	}
	
	
	/**
	 * Sets the message to be sent to the chat
	 * 	when in AFK mode every time the delay
	 * 	time is reached.
	 * 
	 * @param afkMessage The message to send
	 */
	public void setAFKMessage(String afkMessage) {
		
		this.afkMessage = afkMessage;
		
	}
	
	/**
	 * Starts the AFK thread
	 */
	public void start() {
		
		System.out.println("AFKModeThread starting...");
		
		DELAY = delayInMinutes * millisecondsInMinute;
		
		modeThread = new Thread(this, "AFK Mode Thread");
		modeThread.start();
		
		System.out.println("AFKModeThread started");
		
	}
	
	/**
	 * Stops the AFK mode thread
	 */
	public void stop() {
		
		System.out.println("AFKModeThread stopping...");
		
		Thread theThread = modeThread;
		modeThread = null;
		theThread.interrupt();
		
		System.out.println("AFKModeThread stopped");
		
	}

	@Override
	public void run() {

		while (modeThread != null) {
			
			try {
				
				// Send the AFK message to the chat
				theKeyAutomation.sendTextToGameWindow(gameWindow, afkMessage, true);
				
				Thread.sleep(DELAY);
				
			}
			catch (Exception e) {
				
				System.out.println("Exception in AFKModeThread: " + e.getClass().getSimpleName()
						+ " - " + e.getMessage());
				
			}
			
		}
		
	}

}
