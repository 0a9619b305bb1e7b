/*
 * Combo box for choosing samples on a player panel; it uses the skin combo box UI whenever skins
 * are enabled.
 */
package solvato;

 class SampleComboBox extends SkinComboBox
{

   SampleComboBox(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void updateUI()
  {
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinComboBoxUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel panel;
}
