package solvato;

/**
 * Computes a value between a start and an end value; each subclass handles one type.
 */
public abstract class Interpolator<T> {

  /**
   * Returns the value at the given fraction, 0 being start and 1 being end.
   */
  public abstract T interpolate(T start, T end, float fraction);
}
