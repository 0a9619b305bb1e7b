package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.FileDialog;
import java.io.File;

/**
 * Asks the user for a directory, starting in the stored one.
 */
public class DirectoryChooser {

	private static final DirectoryChooser instance = new DirectoryChooser();

	public static DirectoryChooser getInstance() {
		return instance;
	}

	/**
	 * @return the chosen directory, or the stored one when the user cancels
	 */
	public File chooseDirectory() {
		File stored = new File(SystemPreferences.getInstance().getDirectory());
		File chosen = new DirectoryChooserDialog(Dialogs.getDefaultParent(), FileDialog.LOAD,
				ResourceProvider.getInstance().getText("setup/userinterface/choose_directory"),
				stored, true).showDialog();
		return chosen != null ? chosen : stored;
	}
}
