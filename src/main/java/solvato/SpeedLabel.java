/*
 * A skinned label kept with its sample player panel; updateUI installs SkinLabelUI while the skin
 * is on, else the default look.
 */
package solvato;

class SpeedLabel extends SkinLabel
{

  SpeedLabel(SamplePlayerPanel panel)
  {
    this.panel = panel;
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

  final SamplePlayerPanel panel;
}
