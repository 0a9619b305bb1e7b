package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies every chooser change to the main table's background at once, then repaints so the new
 * color shows.
 */
class BackgroundColorListener implements ChangeListener {

    final JColorChooser chooser;
    final TableTestPanel panel;

    BackgroundColorListener(final TableTestPanel testPanel, JColorChooser jcolorchooser) {
        panel = testPanel;
        chooser = jcolorchooser;
    }

    public void stateChanged(ChangeEvent changeevent) {
        Color color1 = chooser.getColor();
        panel.table.setBackground(color1);
        panel.table.repaint();
    }


}
