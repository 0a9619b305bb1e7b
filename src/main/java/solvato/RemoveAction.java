package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Delete key handler of the main table; removes the selected rows.
 */
class RemoveAction extends AbstractAction {
    final TableTestPanel panel;

    RemoveAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        ((RandomTableModel) panel.table.getModel()).removeRows(panel.table.getSelectedRows());
    }
}
