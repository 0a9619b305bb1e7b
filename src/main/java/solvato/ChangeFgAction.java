package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Change FG button handler; opens the live text color chooser.
 */
class ChangeFgAction implements ActionListener {
    final TableTestPanel panel;

    ChangeFgAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.openForegroundChooser();
    }
}
