package solvato;

 class ComboUi extends SkinComboBox
{

   ComboUi(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  @Override
  public void updateUI()
  {
    // Skin combo box UI while skinning is enabled, otherwise the default look.
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinComboBoxUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel speedPanel;
}
