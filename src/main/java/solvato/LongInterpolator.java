package solvato;

/**
 * This Interpolator interpolates between two Long values.
 */
class LongInterpolator extends Interpolator<Long> {

  /**
   * Sole constructor.
   */
  public LongInterpolator() {
  }

  /**
   * {@inheritDoc}
   */
  public Long interpolate(Long start, Long end, float fraction) {
    // The step is truncated: 100 to 200 at 0.333 gives 33.3, cast to 33, so 133.
    return start + ((long)((end - start) * fraction));
  }
}
