/*
 * When the platform recognizes a drag gesture, starts a drag with the default cursor (null)
 * carrying a new StringTransferable.
 */
package solvato;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

class TextDragGestureListener implements DragGestureListener {

    final TableTestPanel panel;

    TextDragGestureListener(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void dragGestureRecognized(DragGestureEvent event) {

        event.startDrag(null, new StringTransferable(this));
    }
}
