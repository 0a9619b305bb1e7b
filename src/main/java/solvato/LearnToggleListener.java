/*
 * Attaches the shared KeyCaptureAdapter to the panel, the learn checkbox and the table when learn
 * mode is checked, and removes it from all three when unchecked. Covering all three lets a key
 * release be captured whichever of them has focus.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LearnToggleListener implements ItemListener {

	LearnToggleListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			keyMapping.addKeyListener(keyMapping.keyListener);
			keyMapping.learnCheckBox.addKeyListener(keyMapping.keyListener);
			keyMapping.table.addKeyListener(keyMapping.keyListener);
		} else {
			keyMapping.removeKeyListener(keyMapping.keyListener);
			keyMapping.learnCheckBox.removeKeyListener(keyMapping.keyListener);
			keyMapping.table.removeKeyListener(keyMapping.keyListener);
		}
	}
}
