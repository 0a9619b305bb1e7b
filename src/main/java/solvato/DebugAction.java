/*
 * Debug button handler; each click makes the panel show its loading overlay and start a background
 * load of a large random model.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DebugAction implements ActionListener {
    final TableTestPanel panel;

    DebugAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.startDebugLoad();
    }
}
