package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset: restores the shipped key mapping in the table.
 */
class ResetShortcutsListener implements ActionListener {

	ResetShortcutsListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent e) {
		keyMapping.resetKeyMapping();
	}
}
