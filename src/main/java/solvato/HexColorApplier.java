package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;

class HexColorApplier implements TextActionListener {

    final HexColorField preview;
    final boolean enable[];
    final JColorChooser colorChooser;
    final TableTestPanel panel;

    HexColorApplier(final TableTestPanel testPanel, HexColorField hexcolorfield, boolean flag[], JColorChooser jcolorchooser) {
        panel = testPanel;
        preview = hexcolorfield;
        enable = flag;
        colorChooser = jcolorchooser;
    }

    /**
     * Text that does not parse, or that parses to null, leaves the chooser unchanged. The flag is
     * raised around setColor so the sync listener does not rewrite the text being typed.
     */
    public void textActionPerformed() {
        try {
            Color color1 = ColorUtils.parseColor(preview.getText());
            if(color1 != null) {
                enable[0] = true;
                colorChooser.setColor(color1);
                enable[0] = false;
            }
        } catch(NumberFormatException numberformatexception) {
        }
    }
}
