package solvato;

import java.awt.geom.CubicCurve2D;

/**
 * This class interpolates between two {@link CubicCurve2D} values.
 */

class CubicCurveInterpolator extends Interpolator<CubicCurve2D> {

  /**
   * Sole constructor.
   */
  public CubicCurveInterpolator() {
  }

  /** 
   * Returns an interpolated {@link CubicCurve2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link CubicCurve2D}, the interpolated value is computed by as
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting CubicCurve2D
   * @param end   The ending CubicCurve2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending CubicCurve (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public CubicCurve2D interpolate(CubicCurve2D start, CubicCurve2D end, float fraction) {
    double fx1 = start.getX1() + (end.getX1() - start.getX1()) * fraction;
    double fy1 = start.getY1() + (end.getY1() - start.getY1()) * fraction;
    double fx2 = start.getX2() + (end.getX2() - start.getX2()) * fraction;
    double fy2 = start.getY2() + (end.getY2() - start.getY2()) * fraction;

    // Control points blend exactly like end points, each on its own axis.
    double fcx1 =
        start.getCtrlX1() +
        (end.getCtrlX1() - start.getCtrlX1()) * fraction;
    double fcy1 =
        start.getCtrlY1() +
        (end.getCtrlY1() - start.getCtrlY1()) * fraction;
    double fcx2 =
        start.getCtrlX2() +
        (end.getCtrlX2() - start.getCtrlX2()) * fraction;
    double fcy2 =
        start.getCtrlY2() +
        (end.getCtrlY2() - start.getCtrlY2()) * fraction;

    // Cloning start keeps its subclass, so its float or double precision carries over, and start
    // itself is never modified.
    CubicCurve2D result = (CubicCurve2D)start.clone();
    // setCurve takes end point 1, both control points, then end point 2; keep that order, not the
    // order computed above.
    result.setCurve(fx1, fy1, fcx1, fcy1, fcx2, fcy2, fx2, fy2);
    return result;
  }
}
