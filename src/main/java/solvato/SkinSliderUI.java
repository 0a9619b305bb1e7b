/*
 * Paints a slider over the Basic look: installUI makes it non-opaque so the parent shows through,
 * paintTrack draws a thin rounded bar, paintThumb a rounded accent block.
 */
package solvato;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Skin look of a horizontal slider: a dark track and an accent-coloured thumb.
 */
public class SkinSliderUI extends BasicSliderUI {

  public SkinSliderUI(JSlider slider)
  {
    super(slider);
  }

  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);
    c.setOpaque(false);
  }

  @Override
  public void paintTrack(Graphics g)
  {
    g.setColor(SkinColors.control);
    // The bar is 4 pixels high and centred in the track; a track 20 high at y 0 gives a bar from 8
    // to 12.
    g.fillRoundRect(trackRect.x, trackRect.y + trackRect.height / 2 - 2, trackRect.width, 4, 4, 4);
  }

  @Override
  public void paintThumb(Graphics g)
  {
    g.setColor(SkinColors.accent);
    // Insets the thumb by 2 pixels on each side.
    g.fillRoundRect(thumbRect.x + 2, thumbRect.y + 2, thumbRect.width - 4, thumbRect.height - 4, 4, 4);
  }

  /**
   * Left empty so no focus mark is painted.
   */
  @Override
  public void paintFocus(Graphics g)
  {
  }
}
