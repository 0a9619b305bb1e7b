/*
 * Forwards every action event to the panel's apply method and ignores the event's contents.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ApplyListener
  implements ActionListener
{

   ApplyListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    panel.apply();
  }

  final SamplePlayerPanel panel;
}
