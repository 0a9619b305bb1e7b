/*
 * Sets the main table's text color to each color picked in the chooser and repaints. It runs on
 * every selection-model change of that chooser.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ForegroundColorListener implements ChangeListener {
    final JColorChooser chooser;
    final TableTestPanel panel;

    ForegroundColorListener(final TableTestPanel testPanel, JColorChooser colorChooser) {
        panel = testPanel;
        chooser = colorChooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color color = chooser.getColor();
        panel.table.setForeground(color);
        panel.table.repaint();
    }

}
