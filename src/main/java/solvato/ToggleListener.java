/*
 * Calls the panel's toggle method on every action event; the event itself is ignored.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ToggleListener implements ActionListener{

   ToggleListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
  	panel.toggle();
  }
  final SamplePlayerPanel panel;
}
