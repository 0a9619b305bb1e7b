/*
 * Swing action that refreshes the sample player panel each time it fires; the event itself is
 * ignored.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction extends AbstractAction
{

	 RefreshAction(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    panel.refresh();
  }

  final SamplePlayerPanel panel;
}
