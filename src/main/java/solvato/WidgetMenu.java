package solvato;

/**
 * The menu button of a widget's toolbar; it shows the widget's name.
 */
public class WidgetMenu extends ToolbarButton
{
  public WidgetMenu(WidgetPanel widget)
  {
    setText(widget.getName());
  }
}
