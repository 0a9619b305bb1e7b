package solvato;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Asks for a key-mapping file to import.
 */
public class KeyMappingOpenDialog {

	private static final KeyMappingOpenDialog instance = new KeyMappingOpenDialog();

	public static KeyMappingOpenDialog getInstance() {
		return instance;
	}

	/**
	 * @return the chosen file, or null when the user cancels
	 */
	public File showDialog() {
		ResourceProvider translator = ResourceProvider.getInstance();
		FileChooserDialog chooser = new FileChooserDialog(Dialogs.getDefaultParent(),
				PathResolver.resolve(""), false, true);
		chooser.setTitle(translator.getText("setup/keymap/dialog[@id='import']"));
		chooser.setFileFilters(new FileNameExtensionFilter(
				translator.getText("setup/keymap/filetype"), "keymap"));
		File[] files = chooser.showOpenDialog();
		return files == null ? null : files[0];
	}
}
