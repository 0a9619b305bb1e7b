package solvato;

 class ButtonUi4 extends SkinButton
{

   ButtonUi4(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  @Override
  public void updateUI()
  {
    // Skin button UI while skinning is enabled, otherwise the default look.
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinButtonUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel speedPanel;
}
