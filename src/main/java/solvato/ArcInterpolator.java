package solvato;

import java.awt.geom.Arc2D;

/**
 * This class interpolates between two {@link Arc2D} values.
 */

class ArcInterpolator extends Interpolator<Arc2D> {

  /**
   * Sole constructor.
   */
  public ArcInterpolator() {
  }

  /** 
   * Returns an interpolated {@link Arc2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link Arc2D}, the interpolated value is computed by as
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting Arc2D
   * @param end   The ending Arc2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending Arc2D (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public Arc2D interpolate(Arc2D start, Arc2D end, float fraction) {
    double fx = start.getX() + (end.getX() - start.getX()) * fraction;
    double fy = start.getY() + (end.getY() - start.getY()) * fraction;
    double fwidth = start.getWidth() + (end.getWidth() - start.getWidth()) * fraction;
    double fheight = start.getHeight() + (end.getHeight() - start.getHeight()) * fraction;
    // Angles blend linearly in degrees without wrapping: start 350, end 10, fraction 0.5 gives
    // 180, not 0.
    double fstart =
        start.getAngleStart() +
        (end.getAngleStart() - start.getAngleStart()) * fraction;
    double fextent =
        start.getAngleExtent() +
        (end.getAngleExtent() - start.getAngleExtent()) * fraction;
    // Cloning start keeps its subclass, so float or double precision follows start, and start
    // itself is never modified.
    Arc2D result = (Arc2D)start.clone();
    // The arc type is discrete, so it comes from start and is not blended.
    result.setArc(fx, fy, fwidth, fheight, fstart, fextent, start.getArcType());
    return result;
  }
}
