package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Export: saves the table's key mapping to a file.
 */
class ExportShortcutsListener implements ActionListener {

	ExportShortcutsListener(KeyMappingPanel paramKeyMappingPanel) {
		keyMapping = paramKeyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		keyMapping.saveKeyMapping();
	}
}
