package solvato;

import javax.swing.JSlider;

/**
 * A slider of the skinned user interface that sets a value of a playback timer.
 */
public class SkinSlider extends JSlider {

  protected final PlaybackTimer timer;

  public SkinSlider(PlaybackTimer timer, int min, int max)
  {
    super(min, max);
    this.timer = timer;
  }
}
