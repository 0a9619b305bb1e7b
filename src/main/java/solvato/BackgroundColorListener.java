/*
 * Copies each color picked in the JColorChooser to the main table's background and repaints; it
 * fires only once registered on the chooser's selection model, and then it fires on every change.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BackgroundColorListener implements ChangeListener {

    final JColorChooser chooser;
    final TableTestPanel panel;

    BackgroundColorListener(final TableTestPanel testPanel, JColorChooser colorChooser) {
        panel = testPanel;
        chooser = colorChooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color color = chooser.getColor();
        panel.table.setBackground(color);
        panel.table.repaint();
    }


}
