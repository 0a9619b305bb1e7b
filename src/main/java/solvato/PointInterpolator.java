package solvato;

import java.awt.geom.Point2D;

/**
 * This class interpolates between two {@link Point2D} values.
 * The same result instance is reused for every call.
 */

class PointInterpolator extends Interpolator<Point2D> {

  /**
   * Created on the first call and overwritten by every later call.
   */
  private Point2D result;

  /**
   * Sole constructor.
   */
  public PointInterpolator() {
  }

  /** 
   * Returns an interpolated {@link Point2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link Point2D}, the interpolated value is computed by as 
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting Point2D
   * @param end   The ending Point2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending point (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  @Override
  public Point2D interpolate(Point2D start, Point2D end, float fraction) {
    if (result == null) {
      // The first start fixes the result's subclass, so later calls keep that precision whatever
      // point types they get.
      result = (Point2D)start.clone();
    }
    double fx = start.getX() + (end.getX() - start.getX()) * fraction;
    double fy = start.getY() + (end.getY() - start.getY()) * fraction;
    result.setLocation(fx, fy);
    // Callers that keep a returned point must copy it before the next call.
    return result;
  }
}
