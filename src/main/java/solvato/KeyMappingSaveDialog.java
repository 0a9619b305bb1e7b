package solvato;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Asks for the file to export the key mapping to.
 */
public class KeyMappingSaveDialog {

	private static final KeyMappingSaveDialog instance = new KeyMappingSaveDialog();

	public static KeyMappingSaveDialog getInstance() {
		return instance;
	}

	/**
	 * @return the chosen file with the key-mapping extension, or null when the user cancels
	 */
	public File showDialog() {
		ResourceProvider translator = ResourceProvider.getInstance();
		FileChooserDialog chooser = new FileChooserDialog(Dialogs.getDefaultParent(),
				PathResolver.resolve(""), true, true);
		chooser.setTitle(translator.getText("setup/keymap/dialog[@id='export']"));
		chooser.setFileFilters(new FileNameExtensionFilter(
				translator.getText("setup/keymap/filetype"), "keymap"));
		return chooser.showSaveDialog() == null ? null : chooser.getSelectedFileWithExtension();
	}
}
