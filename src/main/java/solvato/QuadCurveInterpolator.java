package solvato;

import java.awt.geom.QuadCurve2D;

/**
 * This class interpolates between two {@link QuadCurve2D} values.
 */

class QuadCurveInterpolator extends Interpolator<QuadCurve2D> {

  /**
   * Sole constructor.
   */
  public QuadCurveInterpolator() {
  }

  /** 
   * Returns an interpolated {@link QuadCurve2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link QuadCurve2D}, the interpolated value is computed by as
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting QuadCurve2D
   * @param end   The ending QuadCurve2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending QuadCurve (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public QuadCurve2D interpolate(QuadCurve2D start, QuadCurve2D end, float fraction) {
    // At fraction 0 the result is a new copy equal to start, never start itself.
    double fx1 = start.getX1() + (end.getX1() - start.getX1()) * fraction;
    double fy1 = start.getY1() + (end.getY1() - start.getY1()) * fraction;
    double fx2 = start.getX2() + (end.getX2() - start.getX2()) * fraction;
    double fy2 = start.getY2() + (end.getY2() - start.getY2()) * fraction;

    double fcx = start.getCtrlX() + (end.getCtrlX() - start.getCtrlX()) * fraction;
    double fcy = start.getCtrlY() + (end.getCtrlY() - start.getCtrlY()) * fraction;

    // Cloning start keeps its subclass, so float or double precision follows start, and start
    // itself is never modified.
    QuadCurve2D result = (QuadCurve2D)start.clone();
    // setCurve takes end point 1, the control point, then end point 2; keep that order.
    result.setCurve(fx1, fy1, fcx, fcy, fx2, fy2);
    return result;
  }
}
