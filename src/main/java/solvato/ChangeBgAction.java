package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Change BG button handler; opens the live background chooser.
 */
class ChangeBgAction implements ActionListener {
    final TableTestPanel panel;

    ChangeBgAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.openBackgroundChooser();
    }
}
