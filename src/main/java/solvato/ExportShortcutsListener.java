package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Export: saves the table's key mapping to a file.
 */
class ExportShortcutsListener implements ActionListener {

	ExportShortcutsListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent e) {
		keyMapping.saveKeyMapping();
	}
}
