package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset: restores the shipped key mapping in the table.
 */
class ResetShortcutsListener implements ActionListener {

	ResetShortcutsListener(KeyMappingPanel paramKeyMappingPanel) {
		keyMapping = paramKeyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		keyMapping.resetKeyMapping();
	}
}
