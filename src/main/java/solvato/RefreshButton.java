/*
 * Skinned refresh button tied to a sample player panel; it uses the skin button UI whenever skins
 * are enabled.
 */
package solvato;

 class RefreshButton extends SkinButton
{

   RefreshButton(SamplePlayerPanel panel)
  {
    this.panel = panel;
  }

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

  final SamplePlayerPanel panel;
}
