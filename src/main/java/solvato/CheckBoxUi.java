package solvato;

class CheckBoxUi extends SkinCheckBox
{

  CheckBoxUi(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  @Override
  public void updateUI()
  {
    // Skin check box UI while skinning is enabled, otherwise the default look.
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinCheckBoxUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel speedPanel;
}
