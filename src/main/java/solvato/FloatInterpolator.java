package solvato;

/**
 * This Interpolator interpolates between two Float values.
 */
class FloatInterpolator extends Interpolator<Float> {

  /**
   * Sole constructor.
   */
  public FloatInterpolator() {
  }

  /**
   * {@inheritDoc}
   */
  public Float interpolate(Float start, Float end, float fraction) {
    // Unboxing throws NullPointerException if start or end is null.
    return start + ((end - start) * fraction);
  }
}
