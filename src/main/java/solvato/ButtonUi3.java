package solvato;

 class ButtonUi3 extends SkinButton
{

   ButtonUi3(SamplePlayerPanel speedPanel)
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
