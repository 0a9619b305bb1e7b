/*
 * Custom Skin button handler that applies the panel's fixed set of warm table colors through
 * applyCustomSkin.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomSkinAction implements ActionListener {
    final TableTestPanel panel;

    CustomSkinAction(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.applyCustomSkin();
    }
}
