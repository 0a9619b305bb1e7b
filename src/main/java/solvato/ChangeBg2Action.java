package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Change BG2 button handler; opens the live alternate row background chooser.
 */
class ChangeBg2Action implements ActionListener {
    final TableTestPanel panel;

    ChangeBg2Action(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        panel.openBackground2Chooser();
    }
}
