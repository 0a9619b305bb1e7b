package solvato;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Skin look of a combo box: light text on the dark control colour, the accent colour for the
 * selection, a dark arrow button.
 */
public class SkinComboBoxUI extends BasicComboBoxUI {

  @Override
  protected void installDefaults()
  {
    super.installDefaults();
    comboBox.setBackground(SkinColors.control);
    comboBox.setForeground(SkinColors.foreground);
    comboBox.setBorder(BorderFactory.createLineBorder(SkinColors.toolbarBackground));
  }

  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);
    listBox.setSelectionBackground(SkinColors.accent);
    listBox.setSelectionForeground(SkinColors.toolbarBackground);
  }

  @Override
  protected JButton createArrowButton()
  {
    return new BasicArrowButton(SwingConstants.SOUTH, SkinColors.control, SkinColors.toolbarBackground,
        SkinColors.foreground, SkinColors.control);
  }
}
