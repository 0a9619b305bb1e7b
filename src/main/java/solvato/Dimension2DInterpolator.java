/*
 * Interpolates width and height linearly and returns a clone of the start dimension resized to the
 * blended values.
 */
package solvato;

import java.awt.geom.Dimension2D;

/**
 * This Interpolator interpolates between two {@link java.awt.geom.Dimension2D Dimension2D} values.
 */
class Dimension2DInterpolator extends Interpolator<Dimension2D> {

  /**
   * Sole constructor.
   */
  public Dimension2DInterpolator() {
  }

  public Dimension2D interpolate(Dimension2D start, Dimension2D end, float fraction) {
    double fwidth = (start.getWidth() + 
            (end.getWidth() - start.getWidth()) * fraction);
    double fheight = (start.getHeight() +
            (end.getHeight() - start.getHeight()) * fraction);
    // Cloning keeps the start's concrete subclass and leaves both inputs unchanged; width 100 to
    // 200 at 0.25 gives 125.
    Dimension2D ret = (Dimension2D)start.clone();
    ret.setSize(fwidth, fheight);
    return ret;
  }
}
