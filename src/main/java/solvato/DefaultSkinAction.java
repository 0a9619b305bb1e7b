package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Default Skin button handler; calls applyDefaultSkin, which clears the dark skin.
 */
class DefaultSkinAction implements ActionListener {
    final TableTestPanel panel;

    DefaultSkinAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.applyDefaultSkin();
    }
}
