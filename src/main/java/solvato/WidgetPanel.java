package solvato;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A widget of the main window: its content and a toolbar below it that holds the widget's menu
 * ({@link #toolbarControl}).
 */
public abstract class WidgetPanel extends JPanel
{
  protected JPanel toolbar;
  protected JComponent toolbarControl;

  protected JPanel createToolbar()
  {
    return new JPanel();
  }

  public abstract String getId();

  public abstract String getDescription();

  public abstract boolean isConfigurable();

  public abstract void loadSettings();

  public abstract void saveSettings();

  public abstract void setItemImage(BufferedImage itemImage);

  public abstract void setDropLocation(Point p);

  public abstract void activate();
}
