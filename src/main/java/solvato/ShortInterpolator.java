package solvato;

/**
 * This Interpolator interpolates between two {@link Short Short} values.
 */
class ShortInterpolator extends Interpolator<Short> {

  /**
   * Sole constructor.
   */
  public ShortInterpolator() {
  }

  /** 
   * Returns an interpolated short based on the start and
   * end values, and the fraction.
   * <pre>
   * short value = (short)(start + (end - start) * fraction);
   * </pre>
   * @param start The starting short
   * @param end   The ending short
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending short (0 being at the start, and 1 being at the end)
   * @return      The interpolated short
   */
  public Short interpolate(Short start, Short end, float fraction) {
    // end - start is computed in int; the step truncates toward zero: 10 to 20 at 0.25 gives 2, so
    // 12.
    return (short) (start + (short)(fraction * (end - start)));
  }
}
