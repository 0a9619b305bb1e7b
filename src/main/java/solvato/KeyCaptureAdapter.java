/*
 * Records a released key as the shortcut for the selected cell of the shortcut table, then
 * switches learn mode off.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyCaptureAdapter extends KeyAdapter {

	KeyCaptureAdapter(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// modifier keys alone (including AltGr) are not assigned
		if (keyCode == KeyEvent.VK_CONTROL
				|| keyCode == KeyEvent.VK_SHIFT
				|| keyCode == KeyEvent.VK_ALT
				|| keyCode == KeyEvent.VK_ALT_GRAPH) {
			return;
		}

		// Model indices address the model update, and the view row is kept so the same row can be
		// selected again after the change.
		int selectedRow = keyMapping.table.getSelectedModelRow();
		int selectedCol = keyMapping.table.getSelectedModelColumn();
		int selectedViewRow = keyMapping.table.getSelectedRow();
		if (selectedRow < 0 || selectedCol < 0) {
			return;
		}
		keyMapping.table.getShortcutModel().setValueAt(e,
				selectedRow, selectedCol);
		keyMapping.table.setRowSelectionInterval(selectedViewRow,
				selectedViewRow);

		// Unchecking learn mode runs LearnToggleListener's deselect branch, which detaches this
		// adapter, so each activation of learn mode records one key.
		keyMapping.learnCheckBox.setSelected(false);
	}
}
