/*
 * Opens the shared directory chooser and writes the chosen directory's absolute path into the
 * owning panel's directory field.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class BrowseFileListener implements ActionListener {

	BrowseFileListener(UserInterfacePanel panel) {
		owner = panel;
	}

	final UserInterfacePanel owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		File file = DirectoryChooser.getInstance()
				.chooseDirectory();
		owner.directoryField.setText(file.getAbsolutePath());
	}
}
