package solvato;

import java.awt.geom.Ellipse2D;

/**
 * This class interpolates between two {@link java.awt.geom.Ellipse2D Ellipse2D} values.
 */

class EllipseInterpolator extends Interpolator<Ellipse2D> {

  /**
   * Sole constructor.
   */
  public EllipseInterpolator() {
  }

  /** 
   * Returns an interpolated {@link Ellipse2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link Ellipse2D}, the interpolated value is computed by as 
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting Ellipse2D
   * @param end   The ending Ellipse2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending ellipse (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public Ellipse2D interpolate(Ellipse2D start, Ellipse2D end, float fraction) {
    // At fraction 0 the result is a new copy equal to start, never start itself.
    double fx = start.getX() + (end.getX() - start.getX()) * fraction;
    double fy = start.getY() + (end.getY() - start.getY()) * fraction;
    double fwidth = start.getWidth() + (end.getWidth() - start.getWidth()) * fraction;
    double fheight = start.getHeight() + (end.getHeight() - start.getHeight()) * fraction;
    // Cloning start keeps its subclass, so float or double precision follows start.
    Ellipse2D result = (Ellipse2D)start.clone();
    // setFrame takes the bounding box, so width and height are full diameters.
    result.setFrame(fx, fy, fwidth, fheight);
    return result;
  }
}
