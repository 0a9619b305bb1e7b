/*
 * Swing calls canImport to vet a transfer and importData to carry it out; importData checks the
 * flavour again, picks the target row, reads the text and passes both to the model's insertRows.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Takes rows dropped or pasted as text into the table's RandomTableModel: at the drop row, or at
 * the selected row when pasted.
 */
class TableTransferHandler extends TransferHandler {
    final JTable table;

    TableTransferHandler(JTable jtable) {
        table = jtable;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        // A drop takes the row from the table's drop location; a paste takes the selected row,
        // which is -1 when no row is selected, and that value goes to insertRows unchanged.
        int row = support.isDrop() ? ((JTable.DropLocation) support.getDropLocation()).getRow() : table.getSelectedRow();
        try {
            String text = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
            ((RandomTableModel) table.getModel()).insertRows(row, text);
            return true;
        } catch (UnsupportedFlavorException | IOException e) {
            // Returning false tells Swing the import failed, so nothing counts as transferred.
            return false;
        }
    }
}
