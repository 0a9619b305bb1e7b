package solvato;

import java.awt.geom.RoundRectangle2D;

/**
 * This class interpolates between two {@link RoundRectangle2D} values.
 */

class RoundRectangleInterpolator extends Interpolator<RoundRectangle2D> {

  /**
   * Sole constructor.
   */
  public RoundRectangleInterpolator() {
  }

  /** 
   * Returns an interpolated {@link RoundRectangle2D} based on the start and
   * end values, and the fraction.
   * For each field in {@link RoundRectangle2D}, the interpolated value is computed by as
   *
   * <pre>
   * float field = start.field + (end.field - start.field) * fraction;
   * </pre>
   * 
   * @param start The starting RoundRectangle2D
   * @param end   The ending RoundRectangle2D
   * @param fraction Ranging from 0 to 1, how close are we to the 
   * ending RoundRectangle2D (0 being at the start, and 1 being at the end)
   * @return      The interpolated result
   */
  public RoundRectangle2D interpolate(RoundRectangle2D start, RoundRectangle2D end, float fraction) {
    double fx = start.getX() + (end.getX() - start.getX()) * fraction;
    double fy = start.getY() + (end.getY() - start.getY()) * fraction;
    double fwidth = start.getWidth() + (end.getWidth() - start.getWidth()) * fraction;
    double fheight = start.getHeight() + (end.getHeight() - start.getHeight()) * fraction;
    // Corner arcs blend too: arc width 0 to 20 at fraction 0.5 gives 10, halfway from square to
    // rounded.
    double farcWidth = start.getArcWidth() + (end.getArcWidth() - start.getArcWidth()) * fraction;
    double farcHeight = start.getArcHeight() + (end.getArcHeight() - start.getArcHeight()) * fraction;
    // Cloning start keeps its subclass, so float or double precision follows start, and start
    // itself is never modified.
    RoundRectangle2D result = (RoundRectangle2D)start.clone();
    result.setRoundRect(fx, fy, fwidth, fheight, farcWidth, farcHeight);
    return result;
  }
}
