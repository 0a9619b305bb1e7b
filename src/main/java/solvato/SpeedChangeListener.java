/*
 * Keeps the sample player's speed in step with the panel's speed slider. On each change it sets
 * the player's speed to 100 plus the slider value and tells the panel's optional speed listener
 * the raw value. It then updates the label's text.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpeedChangeListener
  implements ChangeListener
{

  SpeedChangeListener(SamplePlayerPanel panel, SkinLabel label)
  {
    this.panel = panel;
    this.label = label;
  }

  public void stateChanged(ChangeEvent e)
  {
    int speedVal = panel.speedSlider.getValue();
    panel.player.setSpeed(100 + speedVal);
    if(panel.speedListener != null)
      panel.speedListener.speedChanged(panel.player, speedVal);
    // Trailing colons and spaces are stripped from the label text before ": " and the signed
    // percent are appended; for example "Speed :" at value 5 gives "Speed: +5%".
    label.setText(SamplePlayerPanel.speedLabel.replaceFirst("\\s*:+\\s*$", "") + ": " + panel.speedSlider.getValueString());
  }

  final SkinLabel label;
  final SamplePlayerPanel panel;
}
