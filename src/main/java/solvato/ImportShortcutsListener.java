package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Import: loads a key-mapping file into the table.
 */
class ImportShortcutsListener implements ActionListener {

	ImportShortcutsListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent e) {
		keyMapping.loadKeyMapping();
	}
}
