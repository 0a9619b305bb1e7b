package solvato;

/**
 * This Interpolator interpolates between two Integer values.
 */
class IntegerInterpolator extends Interpolator<Integer> {

  /**
   * Sole constructor.
   */
  public IntegerInterpolator() {
  }

  /** 
   * Returns an interpolated Integer based on the start and
   * end values, and the fraction.
   * <pre>
   * int value = (int)(start + (end - start) * fraction);
   * </pre>
   * @param start The starting integer
   * @param end   The ending integer
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending integer (0 being at the start, and 1 being at the end)
   * @return      The interpolated integer
   */
  public Integer interpolate(Integer start, Integer end, float fraction) {
    // The step truncates toward zero: 0 to 10 at 0.55 gives (int)5.5 = 5, and 0 to -10 gives -5.
    return start + (int)(fraction * (end - start));
  }
}
