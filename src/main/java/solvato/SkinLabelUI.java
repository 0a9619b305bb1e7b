package solvato;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Skin look of a label: light text.
 */
public class SkinLabelUI extends BasicLabelUI {

  @Override
  protected void installDefaults(JLabel c)
  {
    super.installDefaults(c);
    c.setForeground(SkinColors.foreground);
  }
}
