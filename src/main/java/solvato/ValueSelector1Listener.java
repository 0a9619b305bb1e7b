/*
 * Reports a click on value selector 1 to the controller panel; the delta is ignored.
 */
package solvato;

class ValueSelector1Listener
  implements ValueSelectorListener
{

	ValueSelector1Listener(ControllerPanel controllerPanel)
  {
    panel = controllerPanel;
  }

  public void valueSelected(int delta)
  {
  	panel.valueSelectorClick(1);
  }

  final ControllerPanel panel;
}
