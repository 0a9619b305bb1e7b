package solvato;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Refreshes the main table's view when the rows of its first model change.
 */
class TableModelChangeListener implements TableModelListener {
    final TableTestPanel panel;

    TableModelChangeListener(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void tableChanged(TableModelEvent event) {
        panel.table.refreshView();
    }
}
