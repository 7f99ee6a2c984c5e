/*
 * Drives the capture actions, keyboard automation and AFK mode against a real on-screen frame
 * holding a MozillaPanelCustom, and checks the files and text they produce. The frame is built
 * once for the class and shared by every test, so each typing test first clears the page text.
 * Each capture test writes into its own TemporaryFolder path, through a PrefSystem made by
 * prefsWith.
 */
package velbeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import automation.KeyAutomation;
import customComponents.AFKModeThread;
import prefSystem.PrefSystem;

// The jobs that need the game window on screen: captures and typing into the game
public class GameWindowTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	static JFrame frame = new JFrame();
	static MozillaPanelCustom gameWindow = new MozillaPanelCustom();
	static JTextArea page;
	
	@BeforeClass
	public static void showFrame() throws Exception {
		
		// The game window under an 80 pixel title bar, both it and the frame off their parents' corners
		frame.getContentPane().setLayout(null);
		gameWindow.setBounds(20, 80, 400, 300);
		frame.getContentPane().add(gameWindow);
		// Frame at (40, 30), 440 by 400, with the game window at (20, 80) inside it. A capture
		// that left out either offset would grab the wrong area.
		frame.setBounds(40, 30, 440, 400);
		frame.setVisible(true);
		// Waits until the shown frame is painted, so no test captures a half-drawn screen.
		new Robot().waitForIdle();
		
		// The stand-in's text area stands for the page's input box
		for (Component theComponent : gameWindow.getComponents()) {
			if (theComponent instanceof JTextArea) {
				page = (JTextArea) theComponent;
				// Magenta marks the page in captures, so the video test can recognise it by
				// colour.
				page.setBackground(Color.MAGENTA);
			}
		}
		
	}
	
	@AfterClass
	public static void hideFrame() {
		
		frame.dispose();
		
	}
	
	/**
	 * A PrefSystem holding only the directory key under which an action looks for its output
	 * folder.
	 */
	PrefSystem prefsWith(String name, File directory) {
		
		PrefSystem thePrefs = new PrefSystem();
		thePrefs.setPreference(name, directory.getPath());
		return thePrefs;
		
	}
	
	@Test
	public void grabScreenSavesTheWholeFrame() throws Exception {
		
		File theDirectory = new File(folder.getRoot(), "shots");
		ButtonGrabScreenAction theAction = new ButtonGrabScreenAction();
		theAction.setFrame(frame);
		theAction.setPrefSystem(prefsWith("screenshotDirectory", theDirectory));
		theAction.mouseReleased(null);
		
		File[] theFiles = theDirectory.listFiles();
		// Exactly one file shows that one release writes one image; its name is the prefix
		// followed by eight and then six digits.
		assertEquals(1, theFiles.length);
		assertTrue(theFiles[0].getName().matches("grab_\\d{8}_\\d{6}\\.png"));
		BufferedImage theImage = ImageIO.read(theFiles[0]);
		assertEquals(frame.getWidth(), theImage.getWidth());
		// The image must be the frame's full 440 by 400, borders included.
		assertEquals(frame.getHeight(), theImage.getHeight());
		
	}
	
	@Test
	public void takePictureSavesTheGameWindow() throws Exception {
		
		ButtonTakePicAction theAction = new ButtonTakePicAction();
		theAction.setFrame(frame);
		theAction.setBrowser(gameWindow);
		theAction.setPrefSystem(prefsWith("screenshotDirectory", folder.getRoot()));
		theAction.mouseReleased(null);
		
		File[] theFiles = folder.getRoot().listFiles();
		assertEquals(1, theFiles.length);
		assertTrue(theFiles[0].getName().matches("screen_\\d{8}_\\d{6}\\.png"));
		// The expected width is the 400 pixel game window less 15, so it changes with how
		// ButtonTakePicAction crops the window.
		assertEquals(400 - 15, ImageIO.read(theFiles[0]).getWidth());
		
	}
	
	@Test
	public void recordVideoWritesAFinishedMovie() throws Exception {
		
		File theDirectory = new File(folder.getRoot(), "videos");
		RecordScreenAction theAction = new RecordScreenAction();
		theAction.setFrame(frame);
		theAction.setBrowser(gameWindow);
		theAction.setPrefSystem(prefsWith("videoDirectory", theDirectory));
		theAction.mouseReleased(null);
		// One second of recording between the two releases, which start and then stop the capture.
		Thread.sleep(1000);
		theAction.mouseReleased(null);
		
		File[] theFiles = theDirectory.listFiles();
		assertEquals(1, theFiles.length);
		assertTrue(theFiles[0].getName().matches("video_\\d{8}_\\d{6}\\.mov"));
		
		// The sample count stands 12 bytes after the sample size table's type
		String theMovie = new String(Files.readAllBytes(theFiles[0].toPath()), "ISO-8859-1");
		// A moov atom shows that the movie index was written when recording stopped.
		assertTrue(theMovie.contains("moov"));
		RandomAccessFile theFile = new RandomAccessFile(theFiles[0], "r");
		theFile.seek(theMovie.indexOf("stsz") + 12);
		// More than one sample shows that frames kept coming during the second of recording.
		assertTrue(theFile.readInt() > 1);
		theFile.close();
		
		// The first frame shows the game window: its magenta page reaches the corner
		BufferedImage theFrame = ImageIO.read(new ByteArrayInputStream(Files.readAllBytes(theFiles[0].toPath()),
				theMovie.indexOf("\u00ff\u00d8\u00ff"), theMovie.length()));
		Color theCorner = new Color(theFrame.getRGB(395, 295));
		// Magenta is red 255 and green 0; the loose bounds allow for JPEG compression at a point
		// near the far corner of the 400 by 300 game window.
		assertTrue(theCorner.getRed() > 200 && theCorner.getGreen() < 60);
		
	}
	
	@Test
	public void typesTheTextAndReleasesEnter() throws Exception {
		
		page.setText("");
		new KeyAutomation().sendTextToGameWindow(gameWindow, "Hi! (ok)?", true);
		Thread.sleep(1000);
		
		// The punctuation and shifted characters must come through exactly, and the text must end
		// in two line breaks.
		assertEquals("Hi! (ok)?\n\n", page.getText());
		Point theClick = gameWindow.getLocationOnScreen();
		// Worked numbers: 400 / 3 = 133 across and (int) (300 / 1.05) = 285 down from the game
		// window's screen corner. The pointer must be left at that point.
		theClick.translate(400 / 3, (int) (300 / 1.05));
		assertEquals(theClick, MouseInfo.getPointerInfo().getLocation());
		
	}
	
	@Test
	public void afkModeTypesTheMessageAtOnceUntilStopped() throws Exception {
		
		page.setText("");
		AFKModeThread theAFKThread = new AFKModeThread(gameWindow);
		theAFKThread.setAFKMessage("brb");
		// No delay is set, and the message must appear once within 1.5 seconds, so the first
		// message is typed at once.
		theAFKThread.start();
		Thread.sleep(1500);
		theAFKThread.stop();
		// Gives the thread 200 ms to end before the test looks for it by name.
		Thread.sleep(200);
		
		assertEquals("brb\n\n", page.getText());
		for (Thread theThread : Thread.getAllStackTraces().keySet()) {
			// After stop, no live thread may still carry the AFK thread's name.
			assertFalse(theThread.getName().equals("AFK Mode Thread"));
		}
		
	}
	
}
