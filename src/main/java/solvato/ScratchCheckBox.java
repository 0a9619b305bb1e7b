/*
 * Scratch check box tied to a sample player panel; it uses the skin check box UI whenever skins
 * are enabled.
 */
package solvato;

class ScratchCheckBox extends SkinCheckBox
{

  ScratchCheckBox(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void updateUI()
  {
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinCheckBoxUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel panel;
}
