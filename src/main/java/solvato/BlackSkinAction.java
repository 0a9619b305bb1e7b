package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Black Skin button handler; calls applyBlackSkin, which turns the dark skin on.
 */
class BlackSkinAction implements ActionListener {
    final TableTestPanel panel;

    BlackSkinAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.applyBlackSkin();
    }
}
