/*
 * Button handler that calls selectNextRow on the panel's main table.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectNextRowAction implements ActionListener {
    final TableTestPanel panel;

    SelectNextRowAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.table.selectNextRow();
    }
}
