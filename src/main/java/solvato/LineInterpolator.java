package solvato;

import java.awt.geom.Line2D;

/**
 * This class interpolates between two {@link Line2D} values.
 */

class LineInterpolator extends Interpolator<Line2D> {

  /**
   * Sole constructor.
   */
  public LineInterpolator() {
  }

  /** 
   * Returns an interpolated {@link Line2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link Line2D}, the interpolated value is computed by as 
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting Line2D
   * @param end   The ending Line2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending line (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public Line2D interpolate(Line2D start, Line2D end, float fraction) {
    // At fraction 0 the result is a new copy equal to start, never start itself.
    double fx1 = start.getX1() + (end.getX1() - start.getX1()) * fraction;
    double fy1 = start.getY1() + (end.getY1() - start.getY1()) * fraction;
    double fx2 = start.getX2() + (end.getX2() - start.getX2()) * fraction;
    double fy2 = start.getY2() + (end.getY2() - start.getY2()) * fraction;
    // Cloning start keeps its subclass, so float or double precision follows start, and start
    // itself is never modified.
    Line2D result = (Line2D)start.clone();
    result.setLine(fx1, fy1, fx2, fy2);
    return result;
  }
}
