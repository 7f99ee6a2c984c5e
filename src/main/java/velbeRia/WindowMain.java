/*
 * Builds the main window from absolutely placed parts: a skin title image, the embedded browser
 * panel, a column of controls and a skin footer image. The constructor sets the XULRunner home.
 * loadMainWindow then reads preferences, links and auto-text entries, lays out the parts and wires
 * each control either to a method here or to an action object given the frame, browser, button
 * height and PrefSystem through setters. The handlers share thePrefs, theLinks, theAutoText, the
 * auto-text combo box and the AFK thread. Account, skin and link changes are written back to
 * preferences/prefs.xml and data/links.xml as soon as they are made.
 */
package velbeRia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JToggleButton;

import org.mozilla.browser.MozillaConfig;

import automation.AutoTextManager;
import automation.KeyAutomation;
import brivoBex.BrivoBex;
import customComponents.AFKModeThread;
import customComponents.PlayerConnectionManagerComponent;
import customComponents.SinglePlayerConnectionComponent;
import dalviLin.DalviLin;
import prefSystem.PrefSystem;
import skinSystem.SkinSystem;
import syteFen.Link;
import syteFen.SyteFen;

public class WindowMain {
	
	/**
	 * The owner for every dialog and the frame the capture actions and the skin action work on.
	 */
	JFrame frame = new JFrame("VFKBuddy");
	MozillaPanelCustom gameWindow = new MozillaPanelCustom();
	PrefSystem thePrefs = new PrefSystem();
	SkinSystem theSkinSystem = new SkinSystem();
	SyteFen theLinks = new SyteFen();
	AutoTextManager theAutoText = new AutoTextManager();
	JComboBox theAutoTextBox = new JComboBox();
	/**
	 * Null until AFK mode is first turned on; toggleAFKMode makes a new thread on each start.
	 */
	AFKModeThread theAFKThread;
	StopwatchTimerThread theStopwatch = new StopwatchTimerThread();
	/**
	 * Kept as a field so buildLinksMenu can empty and refill it in place after each link change.
	 */
	JMenu linksMenu = new JMenu("Links");
	
	// The game window sits right under the 80 pixel title bar
	int titleHeight = 80;
	int footerHeight = 30;
	/**
	 * The controls column starts at x = gameWidth. With these values the content pane is 800 + 200
	 * = 1000 wide and 80 + 600 + 30 = 710 tall.
	 */
	int gameWidth = 800;
	int gameHeight = 600;
	int controlsWidth = 200;
	int buttonHeight = 30;
	
	/**
	 * Field initializers, including the browser panel, run before this body; the body only records
	 * the XULRunner folder in MozillaConfig.
	 */
	public WindowMain(String xulRunnerPath) {
		
		MozillaConfig.setXULRunnerHome(new File(xulRunnerPath));
		
	}
	
	public void loadMainWindow() {
		
		// Order matters: the preferences must be loaded before the account and skin are read
		// below, and the links before buildLinksMenu fills the menu.
		thePrefs.loadPreferences(new File("preferences/prefs.xml"));
		theLinks.loadLinks(new File("data/links.xml"));
		theAutoText.readEntries();
		
		// The stored account, its password kept encoded
		SinglePlayerConnectionComponent.setCurrentUsername(thePrefs.getPreference("username").getString());
		// decodeText reverses the encodeText that setAccount applies before saving, so the
		// connection component holds the plain password.
		SinglePlayerConnectionComponent.setCurrentPassword(
				new DalviLin().decodeText(thePrefs.getPreference("password").getString()));
		
		String skin = thePrefs.getPreference("skin").getString();
		int width = gameWidth + controlsWidth;
		
		JLabel titleBar = new JLabel(theSkinSystem.getSkinTopImage(skin));
		// ApplySkinAction changes the labels with these names in the frame's content pane, as
		// ApplySkinActionTest sets up, so these names must stay as they are.
		titleBar.setName("Title Bar");
		titleBar.setBounds(0, 0, width, titleHeight);
		
		gameWindow.setName("Game Window");
		gameWindow.setBounds(0, titleHeight, gameWidth, gameHeight);
		
		// GridLayout(0, 1) puts every control in one column, and each row gets an equal share of
		// the 600 pixel height.
		JPanel controls = new JPanel(new GridLayout(0, 1));
		controls.setBounds(gameWidth, titleHeight, controlsWidth, gameHeight);
		
		JLabel footerBar = new JLabel(theSkinSystem.getSkinBottomImage(skin));
		footerBar.setName("Footer Bar");
		// The footer starts at y = 80 + 600 = 680, directly under both the game window and the
		// controls column.
		footerBar.setBounds(0, titleHeight + gameHeight, width, footerHeight);
		
		// Screenshots and video
		ButtonTakePicAction takePicAction = new ButtonTakePicAction();
		takePicAction.setFrame(frame);
		takePicAction.setBrowser(gameWindow);
		takePicAction.setButtonHeight(buttonHeight);
		takePicAction.setPrefSystem(thePrefs);
		// The capture actions are mouse listeners whose work runs in mouseReleased, which is how
		// the tests drive them. They read their output folders from thePrefs.
		addButton(controls, "Take Picture").addMouseListener(takePicAction);
		
		ButtonGrabScreenAction grabScreenAction = new ButtonGrabScreenAction();
		grabScreenAction.setFrame(frame);
		grabScreenAction.setButtonHeight(buttonHeight);
		grabScreenAction.setPrefSystem(thePrefs);
		addButton(controls, "Grab Screen").addMouseListener(grabScreenAction);
		
		RecordScreenAction recordAction = new RecordScreenAction();
		recordAction.setFrame(frame);
		recordAction.setBrowser(gameWindow);
		recordAction.setButtonHeight(buttonHeight);
		recordAction.setPrefSystem(thePrefs);
		// A toggle, so its selected state shows whether recording is on; RecordScreenAction starts
		// on one release and stops on the next.
		JToggleButton recordButton = new JToggleButton("Record Video");
		recordButton.addMouseListener(recordAction);
		controls.add(recordButton);
		
		addButton(controls, "Skins...").addActionListener(e -> openSkinChooser());
		addButton(controls, "Account...").addActionListener(e -> setAccount());
		addButton(controls, "Single Player").addActionListener(
				e -> SinglePlayerConnectionComponent.goSinglePlayerMode(this));
		
		// Auto-text
		showAutoTextEntries(0);
		controls.add(theAutoTextBox);
		addButton(controls, "Send").addActionListener(e -> new KeyAutomation().sendTextToGameWindow(
				gameWindow, theAutoText.getEntries()[theAutoTextBox.getSelectedIndex()], true));
		addButton(controls, "Set...").addActionListener(e -> setAutoText());
		
		JToggleButton afkButton = new JToggleButton("AFK Mode");
		// The button has already flipped when the listener runs; toggleAFKMode reads and corrects
		// that state.
		afkButton.addActionListener(e -> toggleAFKMode(afkButton));
		controls.add(afkButton);
		
		// Stopwatch
		JLabel timerDisplay = new JLabel("00:00:00", JLabel.CENTER);
		theStopwatch.setTimerDisplay(timerDisplay);
		controls.add(timerDisplay);
		JToggleButton timerButton = new JToggleButton("Start");
		timerButton.addActionListener(e -> {
			// Selected means running, and the label shows what the next press does.
			if (timerButton.isSelected()) {
				theStopwatch.setPaused(false);
				theStopwatch.start();
				timerButton.setText("Stop");
			} else {
				theStopwatch.stop();
				timerButton.setText("Start");
			}
		});
		controls.add(timerButton);
		addButton(controls, "Reset").addActionListener(e -> {
			// Reset clears the count and rewrites the display itself, so it also works while the
			// stopwatch is stopped.
			theStopwatch.clearTimer();
			timerDisplay.setText("00:00:00");
		});
		
		addButton(controls, "Resize Image...").addActionListener(e -> resizeImage());
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(linksMenu);
		// Called again after every link change, so the menu always mirrors theLinks.
		buildLinksMenu();
		frame.setJMenuBar(menuBar);
		
		// With a null layout, the setBounds calls above decide all positions. The content pane's
		// preferred size, 1000 by 710 here, is what lets pack size the frame.
		frame.getContentPane().setLayout(null);
		frame.getContentPane().add(titleBar);
		frame.getContentPane().add(gameWindow);
		frame.getContentPane().add(controls);
		frame.getContentPane().add(footerBar);
		frame.getContentPane().setPreferredSize(new Dimension(width, titleHeight + gameHeight + footerHeight));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setLocation(0, 0);
		frame.setVisible(true);
		
		gameWindow.load("about:blank");
		
	}
	
	JButton addButton(JPanel controls, String text) {
		
		JButton theButton = new JButton(text);
		controls.add(theButton);
		return theButton;
		
	}
	
	// Loads a URL into the current player's own Single-Player Window
	public void setMoz2URL(String url) {
		
		String theUsername = SinglePlayerConnectionComponent.getCurrentUsername();
		
		if (!PlayerConnectionManagerComponent.playerExists(theUsername)) {
			
			MozillaPanelCustom thePlayerWindow = new MozillaPanelCustom();
			thePlayerWindow.setName("Single-Player Window");
			
			JFrame thePlayerFrame = new JFrame("Single Player - " + theUsername);
			thePlayerFrame.getContentPane().add(thePlayerWindow);
			thePlayerFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			thePlayerFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Uses the theUsername captured when the window was made, so closing removes
					// this window's entry even if the current user has changed since.
					PlayerConnectionManagerComponent.removePlayer(theUsername);
				}
			});
			thePlayerFrame.setSize(gameWidth, gameHeight);
			thePlayerFrame.setLocationRelativeTo(frame);
			thePlayerFrame.setVisible(true);
			
			PlayerConnectionManagerComponent.addPlayer(theUsername, thePlayerWindow);
			
		}
		
		// Runs for both a new window and an existing one, so the URL always lands in the window
		// registered for the current user.
		PlayerConnectionManagerComponent.getPlayer(theUsername).load(url);
		
	}
	
	/**
	 * Opens a small chooser preselected on the saved skin. ApplySkinAction, given both frames,
	 * applies the chosen skin to the main frame's bars, saves it and disposes the chooser.
	 */
	void openSkinChooser() {
		
		JFrame theChooser = new JFrame("Skins");
		JComboBox theComboBox = new JComboBox(theSkinSystem.getSkinNames());
		theComboBox.setSelectedItem(thePrefs.getPreference("skin").getString());
		
		ApplySkinAction theAction = new ApplySkinAction();
		theAction.setFrame(frame);
		theAction.setMyFrame(theChooser);
		theAction.setComboBox(theComboBox);
		theAction.setSkinSystem(theSkinSystem);
		theAction.setPreferences(thePrefs);
		JButton theApplyButton = new JButton("Apply");
		theApplyButton.addMouseListener(theAction);
		
		theChooser.getContentPane().add(theComboBox, BorderLayout.CENTER);
		theChooser.getContentPane().add(theApplyButton, BorderLayout.SOUTH);
		theChooser.pack();
		theChooser.setLocationRelativeTo(frame);
		theChooser.setVisible(true);
		
	}
	
	void setAccount() {
		
		String theUsername = JOptionPane.showInputDialog(frame, "Username:",
				SinglePlayerConnectionComponent.getCurrentUsername());
		JPasswordField thePasswordField = new JPasswordField();
		
		// Short-circuit: the password dialog is only shown once a username is given. Cancelling
		// either dialog leaves the account and the preferences unchanged.
		if (theUsername == null || JOptionPane.showConfirmDialog(frame, new Object[] {
				"Password (left empty, it is asked for each time):", thePasswordField }, "Account",
				JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return;
		}
		
		String thePassword = new String(thePasswordField.getPassword());
		SinglePlayerConnectionComponent.setCurrentUsername(theUsername);
		SinglePlayerConnectionComponent.setCurrentPassword(thePassword);
		
		thePrefs.setPreference("username", theUsername);
		// The password is stored through DalviLin.encodeText. savePreferences rewrites the whole
		// map, so the skin and any other entries are saved along with the account.
		thePrefs.setPreference("password", new DalviLin().encodeText(thePassword));
		thePrefs.savePreferences(new File("preferences/prefs.xml"));
		
	}
	
	// Shows the entries numbered as in their file, so that equal texts stay apart
	void showAutoTextEntries(int selectedIndex) {
		
		// Clearing first keeps repeated calls from stacking rows. For example, entry 2 "hello"
		// shows as "2# hello". selectedIndex must lie within the entries.
		theAutoTextBox.removeAllItems();
		
		for (int i = 0; i < theAutoText.getEntries().length; i++) {
			theAutoTextBox.addItem(i + "# " + theAutoText.getEntries()[i]);
		}
		
		theAutoTextBox.setSelectedIndex(selectedIndex);
		
	}
	
	void setAutoText() {
		
		// The selected row equals the entry index, because rows are built in entry order. The
		// dialog's default value is the raw entry, without the prefix.
		int theIndex = theAutoTextBox.getSelectedIndex();
		String theText = JOptionPane.showInputDialog(frame, "Auto-text " + theIndex + ":",
				theAutoText.getEntries()[theIndex]);
		
		if (theText != null) {
			theAutoText.setEntry(theIndex, theText);
			theAutoText.saveEntries();
			// Rebuilds the rows so the edited text shows, and keeps the same row selected.
			showAutoTextEntries(theIndex);
		}
		
	}
	
	void toggleAFKMode(JToggleButton afkButton) {
		
		// Unselected after the click means the user is turning AFK off, so the running thread is
		// stopped.
		if (!afkButton.isSelected()) {
			theAFKThread.stop();
			return;
		}
		
		// The button is set back to off while the dialogs run. It is only reselected once both
		// answers are given and the minutes parse, so a cancel or a bad number leaves it off.
		afkButton.setSelected(false);
		String theMessage = JOptionPane.showInputDialog(frame, "AFK message:",
				"I am currently away from my keyboard");
		// The minutes dialog is skipped when the message is cancelled, so a null theMinutes covers
		// both cancels.
		String theMinutes = theMessage == null ? null
				: JOptionPane.showInputDialog(frame, "Minutes between messages:", "5");
		
		if (theMinutes != null) {
			
			try {
				theAFKThread = new AFKModeThread(gameWindow);
				// Example: " 10 " trims to 10 minutes, while "ten" throws NumberFormatException,
				// which is logged, and no thread starts.
				theAFKThread.setDelayInMinutes(Integer.parseInt(theMinutes.trim()));
				theAFKThread.setAFKMessage(theMessage);
				afkButton.setSelected(true);
				theAFKThread.start();
			}
			catch (NumberFormatException e) {
				System.out.println("PROBLEM STARTING AFK MODE: " + e.getClass().getSimpleName() + " - "
						+ e.getMessage());
			}
			
		}
		
	}
	
	void resizeImage() {
		
		// The same chooser, with its image filter, serves both the open dialog and the later save
		// dialog.
		JFileChooser theChooser = new JFileChooser();
		theChooser.setFileFilter(new ImageFilter());
		theChooser.setFileView(new ImageFileView());
		
		if (theChooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		
		BrivoBex theBrivoBex = new BrivoBex();
		BufferedImage theImage = theBrivoBex.loadImageFromFile(theChooser.getSelectedFile());
		
		// loadImageFromFile gives null for a file that is no image, as BrivoBexTest checks, and
		// that case is shown in a dialog here.
		if (theImage == null) {
			JOptionPane.showMessageDialog(frame, "The file could not be read as an image.");
			return;
		}
		
		try {
			
			String theWidth = JOptionPane.showInputDialog(frame, "New width:", theImage.getWidth());
			String theHeight = theWidth == null ? null
					: JOptionPane.showInputDialog(frame, "New height:", theImage.getHeight());
			
			// Cancelling the width, the height or the save dialog ends without writing anything.
			if (theHeight == null || theChooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			
			File theFile = theChooser.getSelectedFile();
			// The format is the text after the last dot: "out.jpg" gives "jpg". With no dot,
			// lastIndexOf returns -1, so the whole name is used.
			String theFormat = theFile.getName().substring(theFile.getName().lastIndexOf('.') + 1);
			// The numbers are parsed only after the save dialog, so a non-number is logged and
			// nothing is written.
			theBrivoBex.writeImageToFile(theBrivoBex.scaleImage(theImage, Integer.parseInt(theWidth.trim()),
					Integer.parseInt(theHeight.trim())), theFormat, theFile);
			
		}
		catch (NumberFormatException e) {
			System.out.println("PROBLEM RESIZING IMAGE: " + e.getClass().getSimpleName() + " - " + e.getMessage());
		}
		
	}
	
	// One item for each link, then the items that change the links
	void buildLinksMenu() {
		
		// Emptying first makes every rebuild replace the old items, including the separator and
		// the two edit items.
		linksMenu.removeAll();
		
		for (Link theLink : theLinks.getLinks().values()) {
			JMenuItem theItem = new JMenuItem(theLink.getName());
			// Each listener captures its own Link, so every item loads its own URL.
			theItem.addActionListener(e -> gameWindow.load(theLink.getUrl()));
			linksMenu.add(theItem);
		}
		
		linksMenu.addSeparator();
		JMenuItem addItem = new JMenuItem("Add Link...");
		addItem.addActionListener(e -> addLink());
		linksMenu.add(addItem);
		JMenuItem removeItem = new JMenuItem("Remove Link...");
		removeItem.addActionListener(e -> removeLink());
		linksMenu.add(removeItem);
		
	}
	
	void addLink() {
		
		String theName = JOptionPane.showInputDialog(frame, "Link name:");
		// Cancelling the name dialog skips the URL dialog. Setting an existing name replaces its
		// URL, as SyteFenTest shows.
		String theUrl = theName == null ? null : JOptionPane.showInputDialog(frame, "URL:");
		
		if (theUrl != null) {
			theLinks.setLink(theName, theUrl);
			saveLinks();
		}
		
	}
	
	void removeLink() {
		
		// Offers the current names as a selection list. The chosen value is one of those key
		// strings, which is why the cast below holds.
		Object theName = JOptionPane.showInputDialog(frame, "Link to remove:", "Remove Link",
				JOptionPane.QUESTION_MESSAGE, null, theLinks.getLinks().keySet().toArray(), null);
		
		if (theName != null) {
			theLinks.removeLink((String) theName);
			saveLinks();
		}
		
	}
	
	void saveLinks() {
		
		// Writing the file and then rebuilding the menu keeps the file, the map and the menu in
		// step after each change.
		theLinks.saveLinks(new File("data/links.xml"));
		buildLinksMenu();
		
	}
	
}
