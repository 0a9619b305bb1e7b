package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ApplyListener
  implements ActionListener
{

   ApplyListener(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Applies the panel's current settings; this listener holds no state itself.
    speedPanel.apply();
  }

  final SamplePlayerPanel speedPanel;
}
