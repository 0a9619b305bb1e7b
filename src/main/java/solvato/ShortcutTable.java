package solvato;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The shortcut table of the key-mapping tab; one cell is selected at a time.
 */
public class ShortcutTable extends JTable {

	public ShortcutTable() {
		super(new ShortcutTableModel());
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		refreshSelection();
	}

	public ShortcutTableModel getShortcutModel() {
		return (ShortcutTableModel) getModel();
	}

	/** The selected row in model terms, -1 when none. */
	public int getSelectedModelRow() {
		int row = getSelectedRow();
		return row < 0 ? row : convertRowIndexToModel(row);
	}

	/** The selected column in model terms, -1 when none. */
	public int getSelectedModelColumn() {
		int column = getSelectedColumn();
		return column < 0 ? column : convertColumnIndexToModel(column);
	}

	/**
	 * Selects the first shortcut cell again after the rows were reloaded.
	 */
	public void refreshSelection() {
		if (getRowCount() > 0) {
			changeSelection(0, 1, false, false);
		}
	}
}
