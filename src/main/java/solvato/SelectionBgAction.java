/*
 * Selection BG button handler; each click opens a new chooser window that recolors the main
 * table's selection background.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionBgAction implements ActionListener {
    final TableTestPanel panel;

    SelectionBgAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.openSelectionColorChooser();
    }
}
