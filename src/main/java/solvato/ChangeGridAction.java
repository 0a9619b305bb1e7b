package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Change Grid button handler; opens the live grid color chooser.
 */
class ChangeGridAction implements ActionListener {
    final TableTestPanel panel;

    ChangeGridAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.openGridColorChooser();
    }
}
