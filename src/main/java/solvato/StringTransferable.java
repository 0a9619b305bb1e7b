/*
 * Drag payload built by TextDragGestureListener. It lists no data flavors, yet reports every
 * flavor as supported. It returns the same fixed string whatever flavor is asked for.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

class StringTransferable implements Transferable {

    final TextDragGestureListener source;

    StringTransferable(TextDragGestureListener source) {
        this.source = source;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[0];
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return true;
    }

    public Object getTransferData(DataFlavor flavor)
    {
    return "Jamie";
    }
}
