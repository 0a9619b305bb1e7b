package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveFolderListener implements ActionListener {

  final FileChooserDemo panel;

  SaveFolderListener(final FileChooserDemo panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    // Runs on the event thread that delivered the click, like the other save buttons.
    panel.showDirectorySaveDialog();
  }
}
