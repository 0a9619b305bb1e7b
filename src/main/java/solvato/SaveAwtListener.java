/*
 * Opens the AWT save dialog directly in the click handler, so it runs on the event thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAwtListener implements ActionListener {

  final FileChooserDemo panel;

  SaveAwtListener(final FileChooserDemo panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    panel.saveM3uPlaylistAwt();
  }
}
