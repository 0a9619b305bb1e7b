/*
 * Hosts the setup window: a singleton panel inside its own frame, with a tab bar on top, a content
 * area and an apply/ok/cancel bar. Each navigation button maps, through an insertion-ordered map,
 * to a SetupPanel. Button clicks, and tab-bar listeners such as ExtrasTabListener, reach
 * actionPerformed. That method swaps in the panel's content and loads the panel the first time it
 * is shown. Apply, commit and cancel act only on panels already loaded, and a commit that returns
 * true opens the shared restart dialog. Static entry points start the audio engine and show this
 * window on its own.
 */
package solvato;

import com.explodingpixels.macwidgets.PreferencesTabBar;
import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

public class SetupDialog extends JXPanel implements ActionListener {

	/**
	 * Created on first use by getInstance, which is synchronized so concurrent first callers get
	 * the same instance.
	 */
	public static SetupDialog instance;

	private JButton okButton;

	private JComponent bottomBar;

	NavigationButton generalTab;

	NavigationButton skinningTab;

	NavigationButton audioTab;

	NavigationButton mixingTab;

	NavigationButton micTab;

	NavigationButton keymapTab;

	NavigationButton midiTab;

	NavigationButton lightTab;

	NavigationButton extrasTab;

	/**
	 * Insertion order sets the order of buttons in the left panel and which button selectSetupCard
	 * falls back to: generalTab, the first key.
	 */
	private LinkedHashMap<NavigationButton, SetupPanel> tabPanels = new LinkedHashMap<NavigationButton, SetupPanel>();

	private ResourceProvider resources;

	private JPanel leftPanel;

	private Logger logger = Logger.getLogger(getClass().getName());

	private PreferencesTabBar tabBar;

	/**
	 * The panel whose content currently sits in cell 0 1; null until a tab is shown for the first
	 * time.
	 */
	SetupPanel currentTab;

	AppFrame frame;

	public static synchronized SetupDialog getInstance() {
		if (instance == null) {
			instance = new SetupDialog();
		}
		return instance;
	}

	/**
	 * Order matters: initLayout creates the buttons and the tab bar before selectSetupCard clicks
	 * one. The frame ignores the close button itself, so SetupWindowListener can route closing
	 * through closeTabs.
	 */
	private SetupDialog() {
		resources = ResourceProvider.getInstance();
		frame = new AppFrame(resources
				.getText("setup/frame/title"));
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.add(this);
		initLayout();
		frame.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		frame.addWindowListener(new SetupWindowListener(this));
		frame.setSize(790, 660);
		frame.setLocationRelativeTo(null);
		selectSetupCard();
	}

	/**
	 * Requires the navigation buttons from createLeftPanel, because tab titles are read from their
	 * text; tabs are added here in a different order from the left panel, starting with audio.
	 */
	private PreferencesTabBar createTabBar() {
		PreferencesTabBar tabBar = new PreferencesTabBar();
		tabBar.installWindowDraggerOnWindow(frame);
		tabBar.addTab(
				audioTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_audio.png")), new AudioTabListener(this));
		tabBar.addTab(
				generalTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_gui.png")), new GeneralTabListener(this));
		tabBar.addTab(
				skinningTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_skinning.png")),
				new SkinningTabListener(this));
		tabBar.addTab(
				mixingTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_mixing.png")), new MixingTabListener(this));
		tabBar.addTab(
				keymapTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_keyboard.png")), new KeymapTabListener(this));
		tabBar.addTab(
				midiTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_midi.png")), new MidiTabListener(this));
		tabBar.addTab(micTab.getText(),
				new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")),
				new MicTabListener(this));
		tabBar.addTab(
				lightTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_light.png")), new LightTabListener(this));
		tabBar.addTab(
				extrasTab.getText(),
				new ImageIcon(getClass().getResource(
						"/res/pics/setup/item_extras.png")),
				new ExtrasTabListener(this));
		return tabBar;
	}

	private void initLayout() {

		/*
		 * Esc triggers the cancel action
		 */
		String ACTION_KEY = "cancel";
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT: Esc fires while any control of this panel has focus.
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
						ACTION_KEY);
		// The action key ties Escape to a CancelAction built on this dialog.
		this.getActionMap().put(ACTION_KEY, new CancelAction(this));

		// Must run before createTabBar, because it creates the buttons whose text createTabBar
		// reads.
		leftPanel = createLeftPanel();

		bottomBar = createBottomBar();
		tabBar = createTabBar();

		if (PlatformStyle.isNativeLook()) {
			RootPaneDecorator.decorate(frame.getRootPane());
		}

		// One column, flowing vertically: row 0 holds the tab bar, and row 1, the growing row,
		// receives the current tab's content through setCurrentTab.
		setLayout(new MigLayout(" insets 0,flowy, gap 0",
				"[fill,grow]", "[]0![fill,grow]"));

		add(tabBar.getComponent(), "cell 0 0, wmin 10");
		add(bottomBar, "dock south");
	}

	/**
	 * Restores the last shown card by its stored name. Clicking the button runs actionPerformed,
	 * and showTab moves the tab bar to the tab with the same title.
	 */
	public void selectSetupCard() {
		NavigationButton tab = findTabByName(SystemPreferences
				.getInstance().getSetupCard());
		if (tab == null) {
			// If no button matches the stored name, the first inserted button, generalTab, is
			// used; toArray()[0] throws if the map is empty.
			tab = (NavigationButton) tabPanels.keySet().toArray()[0];
		}
		if (tab != null) {
			tab.doClick();
			tabBar.showTab(tab.getText());
		}
	}

	public NavigationButton findTabByName(String name) {

		// Linear scan over the map's keys comparing component names; returns null when none
		// matches.
		for (NavigationButton thisTab : tabPanels.keySet()) {
			if (thisTab.getName().equals(name)) {
				return thisTab;
			}
		}
		return null;
	}

	private JPanel createLeftPanel() {
		Image bgImage = Toolkit.getDefaultToolkit().createImage(
				getClass().getResource("/res/pics/setup/bg_leftPanel.png"));
		JPanel leftPanel = new BackgroundPanel(this, bgImage);
		leftPanel.setOpaque(false);
		leftPanel.setLayout(new MigLayout("flowy, insets 80 0 0 0",
				"center,fill", "center,fill"));

		// Blocks until the background image has loaded; an interruption is only logged, and
		// building continues.
		MediaTracker tracker = new MediaTracker(leftPanel);
		tracker.addImage(bgImage, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}

		ButtonGroup bg = new ButtonGroup();

		generalTab = new NavigationButton(
				resources
						.getText("setup/navigation/button[@id='userinterface']/text"),
				"userinterface");
		generalTab.addActionListener(this);
		generalTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_gui.png")));

		audioTab = new NavigationButton(
				resources.getText("setup/navigation/button[@id='audio']/text"),
				"audio");
		audioTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_audio.png")));
		audioTab.addActionListener(this);

		mixingTab = new NavigationButton(
				resources.getText("setup/navigation/button[@id='mixing']/text"),
				"mixing");
		mixingTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_mixing.png")));
		mixingTab.addActionListener(this);

		skinningTab = new NavigationButton(
				resources
						.getText("setup/navigation/button[@id='skinning']/text"),
				"skinning");
		skinningTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_skinning.png")));
		skinningTab.addActionListener(this);

		keymapTab = new NavigationButton(
				resources.getText("setup/navigation/button[@id='keymap']/text"),
				"keymapping");
		keymapTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_keyboard.png")));
		keymapTab.addActionListener(this);

		midiTab = new NavigationButton(
				resources
						.getText("setup/navigation/button[@id='midicontroller']/text"),
				"midi");
		midiTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_midi.png")));
		midiTab.addActionListener(this);

		lightTab = new NavigationButton(
				resources
						.getText("setup/navigation/button[@id='lightcontroller']/text"),
				"light");
		lightTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_light.png")));
		lightTab.addActionListener(this);

		micTab = new NavigationButton(
				resources.getText("setup/navigation/button[@id='talkover']/text"),
				"tov");
		micTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_mic.png")));
		micTab.addActionListener(this);

		extrasTab = new NavigationButton(
				resources.getText("setup/navigation/button[@id='extras']/text"),
				"extra");
		extrasTab.setIcon(new ImageIcon(getClass().getResource(
				"/res/pics/setup/item_extras.png")));
		extrasTab.addActionListener(this);

		// Panels are constructed here but loaded later, in actionPerformed, the first time each is
		// shown.
		tabPanels.put(generalTab, new UserInterfacePanel(this));
		tabPanels.put(audioTab, new AudioPanel(this));
		tabPanels.put(mixingTab, new MixingPanel());
		tabPanels.put(skinningTab, new SkinningPanel());
		tabPanels.put(keymapTab, new KeyMappingPanel());
		tabPanels.put(midiTab, new MidiPanel());
		tabPanels.put(lightTab, new LightPanel(this));
		tabPanels.put(micTab, new TalkoverPanel());
		tabPanels.put(extrasTab, new ExtrasPanel(this));

		// Putting every button in one ButtonGroup keeps only one navigation button selected at a
		// time.
		for (NavigationButton tab : tabPanels.keySet()) {
			leftPanel.add(tab, "");
			bg.add(tab);
		}

		return leftPanel;
	}

	public void setCurrentTab(SetupPanel newTab) {
		// Ignores null and the panel already shown, so a repeat click does not remove and re-add
		// the same content.
		if (newTab == null || newTab == currentTab) {
			return;
		}
		if (currentTab != null) {
			this.remove(currentTab.getContentComponent());
		}
		currentTab = newTab;
		this.add(currentTab.getContentComponent(), "cell 0 1,grow");
		// revalidate and repaint are needed after swapping children so the new content is laid out
		// and drawn.
		this.revalidate();
		this.repaint();
	}

	public void applyAll() {
		// Panels that were never loaded are skipped.
		for (SetupPanel tab : tabPanels.values()) {
			if (tab.isLoaded()) {
				tab.apply();
			}
		}
	}

	private JComponent createBottomBar() {
		JXPanel bottomBar = new JXPanel();
		bottomBar.setLayout(new MigLayout("ins 5", "push[]push", "[]"));
		// The grey matte background is painted only when the native look is off.
		if (!PlatformStyle.isNativeLook()) {
			MattePainter mp = new MattePainter(new Color(0xa7a7a7));
			bottomBar.setOpaque(true);
			bottomBar.setBackgroundPainter(mp);
		}

		StyledButton applyButton = resources
				.createButton("general/jbutton[@id='apply']");
		applyButton.setOpaque(false);
		applyButton.addActionListener(new ApplyButtonListener(this));

		okButton = resources.createButton("general/jbutton[@id='ok']");
		okButton.setOpaque(false);
		okButton.addActionListener(new OkButtonListener(this));

		StyledButton cancelButton = resources
				.createButton("general/jbutton[@id='cancel']");
		cancelButton.setOpaque(false);
		cancelButton.addActionListener(new CancelButtonListener(this));

		bottomBar.add(applyButton, "cell 0 0,tag apply");
		bottomBar.add(okButton, "cell 0 0,tag ok");
		bottomBar.add(cancelButton, "cell 0 0,tag cancel");
		return bottomBar;
	}

	void closeTabs(boolean doSave) {
		// Cancels each loaded panel; with doSave true the frame is also disposed, which is the
		// path taken on window close.
		for (SetupPanel tab : tabPanels.values()) {
			if (tab.isLoaded()) {
				tab.cancel();
			}
		}
		if (doSave) {
			hideFrame();
		}
	}

	/**
	 * apply changes
	 * 
	 */
	boolean commitTabs(boolean doSave) {
		// Combined with OR: one panel returning true is enough, e.g. false, true, false gives
		// true; |= does not short-circuit, so every loaded panel is still committed.
		boolean changed = false;
		for (SetupPanel tab : tabPanels.values()) {
			if (tab.isLoaded()) {
				changed |= tab.commit();
			}
		}
		if (doSave) {
			hideFrame();
		}
		if (changed) {
			showRestartDialog();
		}
		// The result is always false, whatever the panels returned.
		return false;
	}

	public void showRestartDialog() {
		// The dialog is created once and reused, so it shows whichever view it built last.
		if (restartDialog == null) {
			restartDialog = new RestartDialog();
		}
		restartDialog.showDialog();
	}

	public void actionPerformed(ActionEvent e) {

		// The cast assumes the source is a NavigationButton; ExtrasTabListener sets its source to
		// the button before calling in.
		NavigationButton menuItem = (NavigationButton) e.getSource();
		SetupPanel panel = tabPanels
				.get(menuItem);

		// A source that is not in the map is ignored.
		if (panel == null) {
			return;
		}
		// Stores the button name so that selectSetupCard reopens this card next time.
		SystemPreferences.getInstance().setSetupCard(
				menuItem.getName());
		setCurrentTab(panel);
		// On first display, load receives a TabLoadCallback for this panel. On later displays the
		// frame is packed, the panel is told it is shown, and showContent is called with null.
		if (!panel.isLoaded()) {
			Runnable uiRunnable = new TabLoadCallback(this, panel);
			panel.load(new Runnable[] { uiRunnable });
		} else {
			frame.pack();
			panel.onShown();
			currentTab.showContent((SetupContentPanel) null);
		}
	}

	private RestartDialog restartDialog;

	public static final String USER_INTERFACE_CARD = "userinterface";

	private void hideFrame() {
		frame.dispose();
	}

	/**
	 * @return the okButton
	 */
	public JButton getOkButton() {
		return okButton;
	}

	/**
	 * @return the frame
	 */
	public AppFrame getFrame() {
		return frame;
	}

	public void showFrame() {
		// Centres the frame over the main frame when the static instance exists, otherwise on
		// screen.
		if (MainFrameProvider.instance != null) {
			frame.setLocationRelativeTo(MainFrameProvider.getInstance());
		} else {
			frame.setLocationRelativeTo(null);
		}
		frame.setVisible(true);
	}

	/**
	 * Scans MIDI devices, waits one second, sets the MIDI mapping to AfxScopeConverter and the
	 * input device to the one with its device name, then scans again.
	 */
	public static void runTest(String[] args) {
		AppFrame frame = new AppFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		MidiManager.getInstance().scanDevices();
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		AfxScopeConverter afxScopeConverter = new AfxScopeConverter();
		MidiPreferences.getInstance().setMidiMapping(
				AfxScopeConverter.class);
		MidiPreferences.getInstance().setMidiInputDevice(
				MidiManager.getInstance().getInputDevice(afxScopeConverter.getDeviceName()));
		MidiManager.getInstance().scanDevices();
	}

	public static void startApp(String[] args) {
		// Registration and audio settings are pushed to AudioPlayer before startup. After startup,
		// two players numbered 1 and 2 are created and registered before the startup tasks run.
		AudioPlayer.register(RegistrationInfo.getInstance().getRegisteredName(),
				SystemPreferences.getInstance().getPurchaseID());
		SystemPreferences instance = SystemPreferences.getInstance();
		AudioPlayer.setSoundSystem(instance.audio_getSoundSystem());
		AudioPlayer.setLatency(instance.audio_getLatency());
		AudioPlayer.setMixerQuality(instance.audio_getMixerQuality());
		AudioPlayer.setTimeStretchingQuality(instance.audio_getTimeStretchingQuality());
		AudioPlayer.setFrequency(instance.audio_getFrequency());
		AudioPlayer.startup();
		AudioPlayer audio = new AudioPlayer(
				1);
		AudioPlayer audio2 = new AudioPlayer(
				2);
		PlayerRegistry.getInstance().setPlayers(audio, audio2);
		StartupTasks.getInstance().run();
		// Replaces DO_NOTHING_ON_CLOSE, so closing this window exits the JVM after
		// SetupWindowListener has cancelled the tabs.
		SetupDialog.getInstance().getFrame()
				.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getInstance().showFrame();
	}

	/**
	 * Goes through doClick, so the same actionPerformed path stores and shows the card.
	 */
	public void selectMidiTab() {
		midiTab.doClick();
	}

}
