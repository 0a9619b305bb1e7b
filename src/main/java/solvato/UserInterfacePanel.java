package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * The user interface tab: the language (one entry per shipped language file) and the directory.
 * Choosing a language or pressing Enter in the directory field stores the selection.
 */
public class UserInterfacePanel extends SetupPanel {

	protected ResourceProvider translator = ResourceProvider.getInstance();

	JComboBox<LocaleItem> languageList;

	JTextField directoryField;

	public UserInterfacePanel(SetupDialog setupDialog) {
	}

	@Override
	protected void init() {
		super.init();
		languageList = new JComboBox<LocaleItem>();
		for (String language : Locale.getISOLanguages()) {
			if (getClass().getResource("/lang/" + language + ".xml") != null) {
				languageList.addItem(new LocaleItem(new Locale(language)));
			}
		}
		directoryField = new JTextField(30);
		showStored();
		StyledButton browseButton = translator
				.createButton("setup/userinterface/jbutton[@id='browse']");
		browseButton.addActionListener(new BrowseFileListener(this));
		GeneralPanelActionListener listener = new GeneralPanelActionListener(this);
		languageList.addActionListener(listener);
		directoryField.addActionListener(listener);

		SetupContentPanel content = new SetupContentPanel(this, this);
		content.setLayout(new MigLayout("", "[][fill,grow][]", ""));
		content.add(new JLabel(translator.getText("setup/userinterface/l_language")));
		content.add(languageList, "wrap");
		content.add(new JLabel(translator.getText("setup/userinterface/l_directory")));
		content.add(directoryField);
		content.add(browseButton);
		showContent(content);
	}

	private void showStored() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		// The field first: selecting the language fires the listener, which stores the field's text.
		directoryField.setText(prefs.getDirectory());
		// LocaleItem equals compares the language, which finds the stored language's entry.
		languageList.setSelectedItem(new LocaleItem(prefs.getLocale()));
	}

	/**
	 * Stores the chosen language and directory.
	 */
	void applySelection() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		prefs.setLocale(((LocaleItem) languageList.getSelectedItem()).getLocale());
		prefs.setDirectory(directoryField.getText());
	}

	@Override
	public void apply() {
		applySelection();
	}

	@Override
	public boolean commit() {
		applySelection();
		return false;
	}

	@Override
	public void cancel() {
		showStored();
	}
}
