package solvato;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * The application's actions (ActionId), each with a shortcut and an alternative one. Edits
 * change a copy of ShortcutManager's mapping until applyChanges.
 */
public class ShortcutTableModel extends AbstractTableModel {

	protected ResourceProvider translator = ResourceProvider.getInstance();

	private List<String> actionIds;

	/** Action id to its two shortcuts (null: none), ids without a row included. */
	private Map<String, KeyStroke[]> shortcuts;

	public ShortcutTableModel() {
		reload();
	}

	/**
	 * Rereads the actions and ShortcutManager's mapping; edits not applied are dropped.
	 */
	public void reload() {
		actionIds = new ArrayList<String>();
		for (ActionId action : ActionId.values()) {
			actionIds.add(action.id);
		}
		shortcuts = copy(ShortcutManager.getInstance().getShortcuts());
		fireTableDataChanged();
	}

	public void applyChanges() {
		ShortcutManager.getInstance().setShortcuts(copy(shortcuts));
	}

	public Map<String, KeyStroke[]> getShortcuts() {
		return shortcuts;
	}

	private static Map<String, KeyStroke[]> copy(Map<String, KeyStroke[]> shortcuts) {
		Map<String, KeyStroke[]> copy = new LinkedHashMap<String, KeyStroke[]>();
		for (Map.Entry<String, KeyStroke[]> entry : shortcuts.entrySet()) {
			copy.put(entry.getKey(), entry.getValue().clone());
		}
		return copy;
	}

	private KeyStroke[] getRowShortcuts(int row) {
		KeyStroke[] keys = shortcuts.get(actionIds.get(row));
		if (keys == null) {
			keys = new KeyStroke[2];
			shortcuts.put(actionIds.get(row), keys);
		}
		return keys;
	}

	@Override
	public int getRowCount() {
		return actionIds.size();
	}

	@Override
	public int getColumnCount() {
		return 3;
	}

	@Override
	public String getColumnName(int column) {
		return translator.getText("setup/keymap/columns").split("\\|")[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (column == 0) {
			return actionIds.get(row);
		}
		KeyStroke key = getRowShortcuts(row)[column - 1];
		if (key == null) {
			return "";
		}
		String modifiers = KeyEvent.getModifiersExText(key.getModifiers());
		return (modifiers.isEmpty() ? "" : modifiers + "+") + KeyEvent.getKeyText(key.getKeyCode());
	}

	/**
	 * Sets the shortcut cell to the key of the KeyEvent, or clears it for null. The action
	 * column is not a shortcut and is left as it is.
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		if (column < 1) {
			return;
		}
		KeyEvent event = (KeyEvent) value;
		getRowShortcuts(row)[column - 1] = event == null ? null
				: KeyStroke.getKeyStroke(event.getKeyCode(), event.getModifiersEx());
		fireTableCellUpdated(row, column);
	}
}
