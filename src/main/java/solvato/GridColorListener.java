/*
 * Applies each chosen color to all three grid colors the table keeps, so body lines and header
 * lines stay alike. Those are JTable's grid color, the grid line color and the header grid color.
 * It then repaints.
 */
package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GridColorListener implements ChangeListener {
    final JColorChooser chooser;
    final TableTestPanel panel;

    GridColorListener(final TableTestPanel testPanel, JColorChooser colorChooser) {
        panel = testPanel;
        chooser = colorChooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color color = chooser.getColor();
        panel.table.setGridColor(color);
        panel.table.setGridLineColor(color);
        panel.table.setHeaderGridColor(color);
        panel.table.repaint();
    }

}
