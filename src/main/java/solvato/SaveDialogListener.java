/*
 * Opens the save chooser without sheet style directly on the event thread when clicked.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveDialogListener implements ActionListener {

  final FileChooserDemo panel;

  SaveDialogListener(final FileChooserDemo panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    panel.showSaveDialog(false);
  }
}
