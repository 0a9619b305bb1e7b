package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import javax.swing.JTable;

/**
 * Drop target of a table: text dropped on it goes into its RandomTableModel at the row under the
 * drop point, or at the end below the last row.
 */
class TableDropTarget extends DropTarget {
    final TableTestPanel panel;

    TableDropTarget(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    @Override
    public synchronized void drop(DropTargetDropEvent event) {
        JTable table = (JTable) getComponent();
        event.acceptDrop(DnDConstants.ACTION_COPY);
        try {
            String text = (String) event.getTransferable().getTransferData(DataFlavor.stringFlavor);
            ((RandomTableModel) table.getModel()).insertRows(table.rowAtPoint(event.getLocation()), text);
            event.dropComplete(true);
        } catch (UnsupportedFlavorException | IOException e) {
            event.dropComplete(false);
        }
    }
}
