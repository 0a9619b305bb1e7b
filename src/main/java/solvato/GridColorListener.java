package solvato;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GridColorListener implements ChangeListener {
    final JColorChooser chooser;
    final TableTestPanel panel;

    GridColorListener(final TableTestPanel testPanel, JColorChooser colorchooser) {
        panel = testPanel;
        chooser = colorchooser;
    }

    /**
     * A single color drives the Swing grid, the table's own grid line color and the header grid,
     * so all three stay matched.
     */
    public void stateChanged(ChangeEvent changeevent) {
        Color color1 = chooser.getColor();
        panel.table.setGridColor(color1);
        panel.table.setGridLineColor(color1);
        panel.table.setHeaderGridColor(color1);
        panel.table.repaint();
    }

}
