package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class RefreshListener
  implements ActionListener
{

   RefreshListener(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Delegates to the panel; does the same as RefreshAction.
    speedPanel.refresh();
  }

  final SamplePlayerPanel speedPanel;
}
