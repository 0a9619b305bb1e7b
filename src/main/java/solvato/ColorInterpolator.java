/*
 * Blends two colors channel by channel, including alpha, into a new Color.
 */
package solvato;

import java.awt.Color;

class ColorInterpolator extends Interpolator<Color> {

  public ColorInterpolator() {
  }

  public Color interpolate(Color start, Color end, float fraction) {
    // Adding .5f before the cast rounds upward steps: red 0 to 255 at fraction 0.5 gives 0 +
    // (int)(127.5 + .5) = 128.
    int r = start.getRed() + 
        (int)(fraction * (end.getRed() - start.getRed()) + .5f);
    int g = start.getGreen() +
        (int)(fraction * (end.getGreen() - start.getGreen()) + .5f);
    int b = start.getBlue() + 
        (int)(fraction * (end.getBlue() - start.getBlue()) + .5f);
    int a = start.getAlpha() + 
        (int)(fraction * (end.getAlpha() - start.getAlpha()) + .5f);
    return new Color(r, g, b, a);
  }
}
