/*
 * Pushes each color picked in the JColorChooser onto the panel's table as its alternate row
 * background and repaints, so the stripes follow the chooser live once this is registered on the
 * chooser's selection model.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AlternateBackgroundColorListener implements ChangeListener {
    final JColorChooser chooser;
    final TableTestPanel panel;

    AlternateBackgroundColorListener(final TableTestPanel testPanel, JColorChooser colorChooser) {
        panel = testPanel;
        chooser = colorChooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color color = chooser.getColor();
        panel.table.setAlternateBackground(color);
        panel.table.repaint();
    }

}
