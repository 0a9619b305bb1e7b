/*
 * Builds the keyboard-shortcut setup page: a ShortcutTable with learn, clear, reset, import and
 * export controls, each wired through a small listener class that calls back into this panel. init
 * builds the content once, then clicks the navigation item, whose listener shows that content.
 * While learn mode is checked, KeyCaptureAdapter is attached and writes released keys into the
 * selected cell. commit pushes table edits through the model and reloads shortcuts in the keyboard
 * controller and the main panel. It always returns false, so this page never triggers the restart
 * prompt.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.KeyAdapter;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

/**
 * Panel for changing keyboard bindings
 */
public class KeyMappingPanel extends SetupPanel {

	/**
	 * Created by initPanel; once it is non-null, the page counts as built.
	 */
	SetupContentPanel contentPanel;

	private NavigationItem keymapButton;

	ShortcutTable table;

	/**
	 * The single KeyCaptureAdapter that LearnToggleListener adds and removes as learn mode is
	 * toggled.
	 */
	KeyAdapter keyListener;

	private Logger logger = Logger.getLogger(getClass().getName());

	ToggleCheckBox learnCheckBox;

	protected ResourceProvider translator = ResourceProvider
			.getInstance();

	private StyledButton noShortcutButton;

	@Override
	public void onShown() {
		// noop
	}

	@Override
	protected NavigationBar createNavigation() {
		keymapButton = new NavigationItem(
				translator.getText("setup/keymap/l_keymapping"));
		keymapButton.addActionListener(new KeyMappingRefreshListener(this));
		new ButtonGroup().add(keymapButton);
		NavigationBar panel = super.createNavigation();
		panel.add(keymapButton);
		return panel;
	}

	@Override
	protected void init() {
		super.init();
		initPanel();
		// The click runs KeyMappingRefreshListener, which shows contentPanel, so initPanel must
		// run before this line.
		keymapButton.doClick();
	}

	public void onLoaded() {
	}

	@Override
	public void apply() {
	}

	@Override
	public void cancel() {
		// Unchecking learn detaches the key-capture listener; requires initPanel to have run,
		// because learnCheckBox is used here without a null check.
		learnCheckBox.setSelected(false);
	}

	@Override
	public boolean commit() {
		if (learnCheckBox != null) {
			learnCheckBox.setSelected(false);
		}
		if (table != null) {
			table.getShortcutModel().applyChanges();
		}
		PlayerController.getInstance().getKeyboardController()
				.reloadShortcuts();

		// The main panel update runs between refreshShortcuts(true) and refreshShortcuts(false);
		// keep that order.
		SystemPreferences.refreshShortcuts(true);

		MainPanel mainPanel = MainFrameProvider
				.getInstance().getMainPanel();
		if (mainPanel != null) {
			mainPanel.updateShortcuts();
		}
		SystemPreferences.refreshShortcuts(false);
		// A false result adds nothing to the changed flag that SetupDialog.commitTabs ORs
		// together.
		return false;
	}

	/**
	 * initialize list
	 */
	public void initPanel() {
		// This guard makes building idempotent: a second call keeps the existing components and
		// listeners.
		if (contentPanel != null)
			return;
		contentPanel = new SetupContentPanel(this, this);
		table = new ShortcutTable();
		keyListener = new KeyCaptureAdapter(this);

		learnCheckBox = new ToggleCheckBox();
		translator.applyButtonText(
				learnCheckBox,
				"setup/keymap/jbutton[@id='learn']");
		learnCheckBox.addItemListener(new LearnToggleListener(this));
		learnCheckBox.setFont(UIManager.getFont("Button.font"));

		noShortcutButton = new StyledButton("No Shortcut");
		translator.applyButtonText(noShortcutButton,
				"setup/keymap/jbutton[@id='no_shortcut']");
		noShortcutButton.addActionListener(new NoShortcutListener(this));

		StyledButton resetButton = new StyledButton();
		translator.applyButtonText(resetButton,
				"setup/keymap/jbutton[@id='reset']");
		resetButton.addActionListener(new ResetShortcutsListener(this));

		StyledButton importButton = new StyledButton();
		translator.applyButtonText(importButton,
				"setup/keymap/jbutton[@id='import']");
		importButton.addActionListener(new ImportShortcutsListener(this));

		StyledButton exportButton = new StyledButton();
		translator.applyButtonText(exportButton,
				"setup/keymap/jbutton[@id='export']");
		exportButton.addActionListener(new ExportShortcutsListener(this));

		// Three columns: reset and no-shortcut on the left, with import and export pushed to the
		// right; the table fills the growing first row across all three columns.
		contentPanel.setLayout(new MigLayout("insets 0 0 0 0",
				"[fill][fill]push[fill]", "[fill,grow][][]"));
		contentPanel.add(new TableScrollPane(table), "cell 0 0, span 3 0,grow");
		contentPanel.add(learnCheckBox, "cell 0 1, span 2 0");
		contentPanel.add(resetButton, "cell 0 2");
		contentPanel.add(noShortcutButton, "cell 1 2");
		contentPanel.add(importButton, "cell 2 1");
		contentPanel.add(exportButton, "cell 2 2");

		// The whole content is enabled or disabled by an AudioPlayer feature check.
		contentPanel.setEnabled(AudioPlayer
				.isFeatureEnabled(4));
	}

	/**
	 * Called by NoShortcutListener; it writes null into the selected model cell to drop that
	 * shortcut, then selects the same view row again.
	 */
	final void clearSelectedShortcut() {
		int selectedRow = table.getSelectedModelRow();
		int selectedCol = table.getSelectedModelColumn();
		int selectedViewRow = table.getSelectedRow();
		table.getShortcutModel().setValueAt(null, selectedRow, selectedCol);
		table.setRowSelectionInterval(selectedViewRow,
				selectedViewRow);
	}

	final void loadKeyMapping() {
		File file = KeyMappingOpenDialog.getInstance()
				.showDialog();

		// A cancelled dialog (null) or a path that does not exist is ignored; otherwise the
		// mapping is loaded, the table reloaded and its selection refreshed, and the file
		// remembered as the last user mapping.
		if (file == null || !file.exists()) {
			/*
			 * no usable file chosen
			 */
		} else {
			ShortcutManager.getInstance().loadMapping(file);
			table.getShortcutModel().reload();
			table.refreshSelection();
			SystemPreferences.getInstance()
					.setLastUserKeyMapping(file);
		}
	}

	final void saveKeyMapping() {
		File file = KeyMappingSaveDialog.getInstance()
				.showDialog();
		if (file != null) {
			// Saves the shortcuts currently held by the table model to the chosen file and
			// remembers that file as the last user mapping.
			ShortcutManager.getInstance()
					.saveMapping(getTableModel().getShortcuts(), file);
			SystemPreferences.getInstance()
					.setLastUserKeyMapping(file);
		}
	}

	final void resetKeyMapping() {
		// Resets the manager's mapping, then reloads the table model so the table shows the
		// defaults.
		ShortcutManager.getInstance().resetToDefaults();
		getTableModel().reload();
	}

	/**
	 * The cast relies on the table's model being a ShortcutTableModel.
	 */
	public ShortcutTableModel getTableModel() {
		return (ShortcutTableModel) table.getModel();
	}

}
