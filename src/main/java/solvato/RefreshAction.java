package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction extends AbstractAction
{

	 RefreshAction(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Delegates to the panel; does the same as RefreshListener.
    speedPanel.refresh();
  }

  final SamplePlayerPanel speedPanel;
}
