package solvato;

class SpeedSliderUi extends SkinLabel
{

  SpeedSliderUi(SamplePlayerPanel speedPanel)
  {
    this.speedPanel = speedPanel;
  }

  @Override
  public void updateUI()
  {
    if(SkinManager.isSkinEnabled())
    {
      setUI(new SkinLabelUI());
    } else
    {
      super.updateUI();
    }
  }

  final SamplePlayerPanel speedPanel;
}
