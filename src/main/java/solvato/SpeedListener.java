package solvato;

/**
 * Told when the sample player's speed slider moves; the speed is the slider's value in percent
 * above or below normal speed.
 */
public interface SpeedListener
{
  public void speedChanged(SamplePlayer player, int speed);
}
