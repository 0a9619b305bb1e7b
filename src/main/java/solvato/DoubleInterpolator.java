package solvato;

/**
 * This Interpolator interpolates between two Double values.
 */
class DoubleInterpolator extends Interpolator<Double> {

  /**
   * Sole constructor.
   */
  public DoubleInterpolator() {
  }

  /**
   * {@inheritDoc}
   */
  public Double interpolate(Double start, Double end, float fraction) {
    // Unboxing throws NullPointerException if start or end is null.
    return start + ((end - start) * fraction);
  }
}
