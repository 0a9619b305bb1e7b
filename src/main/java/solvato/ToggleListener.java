package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ToggleListener implements ActionListener{

   ToggleListener(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  public void actionPerformed(ActionEvent e)
  {
  	// Delegates the toggle to the panel; this listener keeps no state.
  	speedPanel.toggle();
  }
  final SamplePlayerPanel speedPanel;
}
