/*
 * Reports a click on value selector 2 to the controller panel; the delta is ignored.
 */
package solvato;

class ValueSelector2Listener
  implements ValueSelectorListener
{

	ValueSelector2Listener(ControllerPanel controllerPanel)
  {
    panel = controllerPanel;
  }

  public void valueSelected(int delta)
  {
  	panel.valueSelectorClick(2);
  }

  final ControllerPanel panel;
}
