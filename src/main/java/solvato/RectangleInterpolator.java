package solvato;

import java.awt.geom.Rectangle2D;

/**
 * This class interpolates between two {@link java.awt.geom.Rectangle2D Rectangle2D} values.
 */

class RectangleInterpolator extends Interpolator<Rectangle2D> {

  /**
   * Sole constructor.
   */
  public RectangleInterpolator() {
  }

  /** 
   * Returns an interpolated {@link Rectangle2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link Rectangle2D}, the interpolated value is computed by as 
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting Rectangle2D
   * @param end   The ending Rectangle2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending Rectangle2D (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public Rectangle2D interpolate(Rectangle2D start, Rectangle2D end, float fraction) {
    // Each field blends on its own: x from 0 to 100 at fraction 0.25 gives 25.
    double fx = start.getX() + (end.getX() - start.getX()) * fraction;
    double fy = start.getY() + (end.getY() - start.getY()) * fraction;
    double fwidth = start.getWidth() + (end.getWidth() - start.getWidth()) * fraction;
    double fheight = start.getHeight() + (end.getHeight() - start.getHeight()) * fraction;
    // Cloning start keeps its subclass, so float or double precision follows start, and start
    // itself is never modified.
    Rectangle2D result = (Rectangle2D)start.clone();
    // With fraction in 0 to 1 and non-negative sizes at both ends, width and height stay
    // non-negative.
    result.setRect(fx, fy, fwidth, fheight);
    return result;
  }
}
