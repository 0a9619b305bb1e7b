/*
 * Paints a rounded face under the normal button text, in the accent colour while pressed or
 * selected. installDefaults makes the button non-opaque, so no rectangular background is filled
 * and the rounded corners stay clear.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Skin look of a button: light text on a rounded dark face, the accent colour while pressed or
 * selected.
 */
public class SkinButtonUI extends BasicButtonUI {

  @Override
  protected void installDefaults(AbstractButton b)
  {
    super.installDefaults(b);
    b.setForeground(SkinColors.foreground);
    b.setBorder(BorderFactory.createEmptyBorder(3, 10, 3, 10));
    b.setOpaque(false);
  }

  @Override
  public void paint(Graphics g, JComponent c)
  {
    ButtonModel model = ((AbstractButton) c).getModel();
    // Works on a copy so that antialiasing and colour don't carry into super.paint; the face spans
    // width-1 by height-1 with 8-pixel corner arcs.
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(model.isPressed() || model.isSelected() ? SkinColors.accent : SkinColors.control);
    g2.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, 8, 8);
    g2.dispose();
    super.paint(g, c);
  }
}
