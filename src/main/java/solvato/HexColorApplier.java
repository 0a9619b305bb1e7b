/*
 * Parses the preview field's hex text when the field fires a text action and pushes the result
 * into the chooser. The shared updating flag is raised around setColor so HexColorSyncListener,
 * which this same change notifies, leaves the field's text alone.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;

class HexColorApplier implements TextActionListener {

    final HexColorField preview;
    final boolean updating[];
    final JColorChooser colorChooser;
    final TableTestPanel panel;

    HexColorApplier(final TableTestPanel testPanel, HexColorField hexField, boolean flag[], JColorChooser chooser) {
        panel = testPanel;
        preview = hexField;
        updating = flag;
        colorChooser = chooser;
    }

    public void textActionPerformed() {
        try {
            Color color = ColorUtils.parseColor(preview.getText());
            // Text that parses to null, or that throws NumberFormatException, leaves the chooser
            // and the flag unchanged.
            if(color != null) {
                updating[0] = true;
                colorChooser.setColor(color);
                updating[0] = false;
            }
        } catch(NumberFormatException e) {
        }
    }
}
