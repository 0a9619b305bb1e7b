package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpeedChangeListener
  implements ChangeListener
{

  SpeedChangeListener(SamplePlayerPanel speedPanel, SkinLabel label)
  {
    this.speedPanel = speedPanel;
    this.label = label;
  }

  public void stateChanged(ChangeEvent e)
  {
    int speedVal = speedPanel.speedSlider.getValue();
    speedPanel.player.setSpeed(100 + speedVal);
    if(speedPanel.speedListener != null)
      speedPanel.speedListener.speedChanged(speedPanel.player, speedVal);
    // Trailing colons and spaces are stripped before ": " is added, so "Speed :" becomes "Speed:
    // +5%".
    label.setText(SamplePlayerPanel.speedLabel.replaceFirst("\\s*:+\\s*$", "") + ": " + speedPanel.speedSlider.getValueString());
  }

  final SkinLabel label;
  final SamplePlayerPanel speedPanel;
}
