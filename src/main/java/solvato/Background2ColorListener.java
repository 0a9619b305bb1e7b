package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies every chooser change to the main table's alternate row background at once, then
 * repaints.
 */
class Background2ColorListener implements ChangeListener {
    final JColorChooser chooser;
    final TableTestPanel panel;

    Background2ColorListener(final TableTestPanel testPanel, JColorChooser jcolorchooser) {
        panel = testPanel;
        chooser = jcolorchooser;
    }

    public void stateChanged(ChangeEvent changeevent) {
        Color color1 = chooser.getColor();
        panel.table.setAlternateBackground(color1);
        panel.table.repaint();
    }

}
