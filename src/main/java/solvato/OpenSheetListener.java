/*
 * Starts a new OpenSheetThread on each click, so the chooser call runs off the event thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSheetListener implements ActionListener {

  final FileChooserDemo panel;

  OpenSheetListener(final FileChooserDemo panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    new OpenSheetThread(this).start();
  }
}
