package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies every chooser change to the main table's selection background at once, then repaints.
 */
class SelectionColorListener implements ChangeListener {

    final JColorChooser chooser;
    final TableTestPanel panel;

    SelectionColorListener(final TableTestPanel testPanel, JColorChooser jcolorchooser) {
        panel = testPanel;
        chooser = jcolorchooser;
    }

    public void stateChanged(ChangeEvent changeevent) {
        Color color1 = chooser.getColor();
        panel.table.setSelectionBackground(color1);
        panel.table.repaint();
    }

}
