package solvato;

/**
 * This Interpolator interpolates between two {@link Byte Byte} values.
 */
class ByteInterpolator extends Interpolator<Byte> {

  /**
   * Sole constructor.
   */
  public ByteInterpolator() {
  }

  /** 
   * Returns an interpolated Byte based on the start and
   * end values, and the fraction.
   * <pre>
   * byte value = (byte)(start + (end - start) * fraction);
   * </pre>
   * @param start The starting byte
   * @param end   The ending byte
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending byte (0 being at the start, and 1 being at the end)
   * @return      The interpolated byte
   */
  public Byte interpolate(Byte start, Byte end, float fraction) {
    // The step truncates toward zero before adding: 10 to 20 at 0.25 gives (byte)2.5 = 2, so 12.
    return (byte) (start + (byte)(fraction * (end - start)));
  }
}
