package solvato;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The scroll pane a table is shown in.
 */
public class TableScrollPane extends JScrollPane {

	public TableScrollPane(JTable table) {
		super(table);
	}
}
