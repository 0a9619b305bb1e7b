package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoShortcutListener implements ActionListener {

	NoShortcutListener(KeyMappingPanel paramKeyMappingPanel) {
		keyMapping = paramKeyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		// Clears the shortcut in the selected cell and keeps that row selected.
		keyMapping.clearSelectedShortcut();
	}

}
