/*
 * Sets the panel's speed slider back to 0, the value SpeedChangeListener turns into a player speed
 * of 100.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ResetSpeedListener
  implements ActionListener
{

   ResetSpeedListener(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    panel.speedSlider.setValue(0);
  }

  final SamplePlayerPanel panel;
}
