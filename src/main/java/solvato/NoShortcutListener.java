/*
 * When the no-shortcut button is pressed, delegates to KeyMappingPanel.clearSelectedShortcut to
 * clear the shortcut in the table's selected cell.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoShortcutListener implements ActionListener {

	NoShortcutListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent e) {
		keyMapping.clearSelectedShortcut();
	}

}
