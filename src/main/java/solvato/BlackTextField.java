/*
 * A hex color field whose text always stays black, because setForeground discards the requested
 * color and passes black up instead.
 */
package solvato;

import java.awt.Color;

class BlackTextField extends HexColorField {
    final TableTestPanel panel;

    BlackTextField(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    @Override
    public void setForeground(Color color) {
        super.setForeground(Color.black);

    }
}
