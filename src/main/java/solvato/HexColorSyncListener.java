/*
 * Writes the chooser's current color into the hex preview field whenever the selection changes. It
 * skips the change while the shared updating flag is set, which happens when the field itself
 * caused the change, so typing isn't overwritten mid-edit.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class HexColorSyncListener implements ChangeListener {

    final boolean updating[];
    final JColorChooser colorChooser;
    final HexColorField preview;
    final TableTestPanel panel;

    HexColorSyncListener(final TableTestPanel testPanel, boolean flag[], JColorChooser chooser, HexColorField hexField) {
        panel = testPanel;
        updating = flag;
        colorChooser = chooser;
        preview = hexField;
    }

    public void stateChanged(ChangeEvent e) {
        if(!updating[0]) {
            Color color = colorChooser.getColor();
            String s = "";
            try {
                // If conversion or setText throws, the field keeps its previous text.
                s = ColorUtils.toHexString(color, true);
                preview.setText(s);
            } catch(Exception exception) {
            }
            // The foreground is reset to black on every sync, including after a failed conversion.
            preview.setForeground(Color.black);
        }
    }

}
