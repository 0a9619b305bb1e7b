package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Import: loads a key-mapping file into the table.
 */
class ImportShortcutsListener implements ActionListener {

	ImportShortcutsListener(KeyMappingPanel paramKeyMappingPanel) {
		keyMapping = paramKeyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		keyMapping.loadKeyMapping();
	}
}
