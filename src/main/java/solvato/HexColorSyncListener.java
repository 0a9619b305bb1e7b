package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class HexColorSyncListener implements ChangeListener {

    final boolean enable[];
    final JColorChooser colorChooser;
    final HexColorField preview;
    final TableTestPanel panel;

    HexColorSyncListener(final TableTestPanel testPanel, boolean flag[], JColorChooser jcolorchooser, HexColorField hexcolorfield) {
        panel = testPanel;
        enable = flag;
        colorChooser = jcolorchooser;
        preview = hexcolorfield;
    }

    public void stateChanged(ChangeEvent changeevent) {
        // Skips changes the text field caused itself. Otherwise the chooser's color is written out
        // as hex; if the conversion fails, the old text stays, but the text is still set black.
        if(!enable[0]) {
            Color color1 = colorChooser.getColor();
            String s = "";
            try {
                s = ColorUtils.toHexString(color1, true);
                preview.setText(s);
            } catch(Exception exception) {
            }
            preview.setForeground(Color.black);
        }
    }

}
