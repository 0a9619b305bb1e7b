/*
 * Starts a new OpenDialogThread on each click, so the chooser call runs off the event thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {

  final FileChooserDemo panel;

  OpenDialogListener(final FileChooserDemo panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    new OpenDialogThread(this).start();
  }
}
