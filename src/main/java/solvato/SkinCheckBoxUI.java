/*
 * Swaps the check box's default icon for a 12x12 box in the control colour; when selected, a 6x6
 * accent square sits inside it, inset 3 pixels on each side (3+6+3=12).
 */
package solvato;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * Skin look of a check box: light text, a dark box filled with the accent colour when checked.
 */
public class SkinCheckBoxUI extends BasicCheckBoxUI {

  private final Icon box = new Icon() {
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor(SkinColors.control);
      g.fillRect(x, y, 12, 12);
      if (((AbstractButton) c).isSelected()) {
        g.setColor(SkinColors.accent);
        g.fillRect(x + 3, y + 3, 6, 6);
      }
    }

    public int getIconWidth()
    {
      return 12;
    }

    public int getIconHeight()
    {
      return 12;
    }
  };

  @Override
  protected void installDefaults(AbstractButton b)
  {
    super.installDefaults(b);
    b.setForeground(SkinColors.foreground);
    // Non-opaque, so the parent's background shows behind the text and the box.
    b.setOpaque(false);
  }

  @Override
  public Icon getDefaultIcon()
  {
    return box;
  }
}
