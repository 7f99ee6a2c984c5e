/*
 * Stopwatch that runs on its own thread, sleeping one second per tick and writing the elapsed time
 * as HH:MM:SS into a label. setTimerDisplay must be called before start. stop interrupts the sleep
 * so run returns at once, while paused ends the loop only after the current tick. clearTimer only
 * zeroes the counts, which appear on the next tick.
 */
package velbeRia;

import javax.swing.JLabel;

class StopwatchTimerThread implements Runnable {
	
	JLabel timerDisplay;
	
	int seconds = 0;
	int minutes = 0;
	int hours = 0;
	
	String secondsString = "";
	String minutesString = "";
	String hoursString = "";
	
	boolean paused = false;
	
	Thread timerThread;
	
	public void setTimerDisplay(JLabel theDisplay) {
		
		timerDisplay = theDisplay;
		
	}
	
	public void clearTimer() {
		
		seconds = 0;
		minutes = 0;
		hours = 0;
		
	}
	
	public void start() {
		
		timerThread = new Thread(this, "Stopwatch Timer Thread");
		timerThread.start();
		
	}
	
	public void stop() {
		
		timerThread.interrupt();
		timerThread = null;
		
	}
	
	public void setPaused(boolean paused) {
		
		this.paused = paused;
		
	}
	
	public void run() {
		
		while (!paused) {
			
			try {
				
				Thread.sleep(1000);
				
				seconds++;
				
				// Carries run in order, so 00:59:59 becomes 01:00:00 on the next tick; hours have
				// no upper limit and grow past two digits.
				if (seconds >= 60) {
					seconds = 0;
					minutes++;
				}
				
				if (minutes >= 60) {
					minutes = 0;
					hours++;
				}
				
				if (seconds < 10) {
					secondsString = "0" + seconds;
				} else {
					secondsString = seconds+"";
				}
				
				if (minutes < 10) {
					minutesString = "0" + minutes;
				} else {
					minutesString = minutes+"";
				}
				
				if (hours < 10) {
					hoursString = "0" + hours;
				} else {
					hoursString = hours+"";
				}
				
				// setText is called from this timer thread, not from the Swing event thread.
				timerDisplay.setText(hoursString + ":" + minutesString + ":" + secondsString);
				
			}
			catch (InterruptedException e) {
				
				// Interrupted by stop()
				return;
				
			}
			
		}
		
	}
	
}
