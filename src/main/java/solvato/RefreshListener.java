/*
 * Refreshes the sample player panel on every action event; the event itself is ignored.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class RefreshListener
  implements ActionListener
{

   RefreshListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    panel.refresh();
  }

  final SamplePlayerPanel panel;
}
