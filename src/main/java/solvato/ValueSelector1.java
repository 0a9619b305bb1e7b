package solvato;

class ValueSelector1
  implements ValueSelectorListener
{

	ValueSelector1(ControllerPanel gp2XPanel)
  {
    panel = gp2XPanel;
  }

  /**
   * The delta is ignored; every call reports one click on selector 1.
   */
  public void valueSelected(int delta)
  {
  	panel.valueSelectorClick(1);
  }

  final ControllerPanel panel;
}
