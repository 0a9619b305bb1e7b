package solvato;

/**
 * A button of a widget's toolbar.
 */
public class ToolbarButton extends SkinButton
{
  @Override
  public void updateUI()
  {
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinButtonUI());
    } else
    {
      super.updateUI();
    }
  }
}
