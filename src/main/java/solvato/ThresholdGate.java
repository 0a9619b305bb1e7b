/*
 * Step transfer mapping rms below 1 to 0 and 1 or above to 1, through one lazily created shared
 * instance.
 */
package solvato;

public final class ThresholdGate implements Transfer {

  private static ThresholdGate instance = null;

  private ThresholdGate() {
  }

  public static ThresholdGate getInstance() {
    if (instance == null) {
      instance = new ThresholdGate();
    }
    return instance;
  }

  @Override
  public float transform(final float rms) {
    // NaN fails this comparison and yields 1.
    if (rms < 1F) {
      return 0F;
    } else {
      return 1F;
    }
  }
}
