package solvato;

class ValueSelector2
  implements ValueSelectorListener
{

	ValueSelector2(ControllerPanel gp2XPanel)
  {
    panel = gp2XPanel;
  }

  /**
   * The delta is ignored; every call reports one click on selector 2.
   */
  public void valueSelected(int delta)
  {
  	panel.valueSelectorClick(2);
  }

  final ControllerPanel panel;
}
