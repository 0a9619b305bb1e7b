package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Change BG2 button handler; opens the live alternate row background chooser.
 */
class ChangeAlternateBgAction implements ActionListener {
    final TableTestPanel panel;

    ChangeAlternateBgAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.openAlternateBackgroundChooser();
    }
}
