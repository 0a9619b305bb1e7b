package solvato;

import javax.swing.JPanel;

/**
 * The area of the special-effects widget where the effects show.
 */
public class EffectsPane extends JPanel
{
  public EffectsPane()
  {
    setBackground(SkinColors.background);
  }
}
