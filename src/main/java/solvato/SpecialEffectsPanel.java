/*
 * Widget panel that stacks an effects pane above a toolbar holding the widget menu, all in one
 * vertical MigLayout column. The constructor runs setup(), which creates the pane and calls
 * initEffects() to build the toolbar before adding both. The title is looked up in the language
 * resources once, at class load. The settings, image, drop and activate hooks are empty, and
 * showTestFrame shows the panel alone in its own window.
 */
package solvato;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

// Special FX Panel including the effects pane
public class SpecialEffectsPanel extends WidgetPanel
{
  public static final String SPECIAL_EFFECTS_ID = "special_effects";
  /**
   * Static, so every instance reports the same title.
   */
  private static String title;
  private Logger logger = Logger.getLogger(this.getClass().getName());
  private EffectsPane effectsPanel;

  static
  {
    title = "Special FX";
    title = LanguageResources.getInstance().query(
        "widgets/widget[@id='special_fx']/label").text;
  }

  
  public SpecialEffectsPanel()
  {
    setup();
  }

  public void setup()
  {

    this.setOpaque(false);
    effectsPanel = new EffectsPane();
    initEffects();
    // flowy places components top to bottom in one column that fills and grows; only the first row
    // grows, so the effects pane takes the spare height and the toolbar row keeps its preferred
    // size.
    this.setLayout(new MigLayout("flowy, insets 0 0 0 0, hidemode 2",
        "[fill,grow , center]", "[grow][]"));
    this.add(effectsPanel, "grow");
    this.add(toolbar, "");
  }

  private void initEffects()
  {
    // Assigns the toolbar that setup() adds right after this method returns, so this call must
    // come before that add.
    toolbar = createToolbar();
    toolbar.setBackground(SkinColors.toolbarBackground);
    ToolbarButton specialEffects = new ToolbarButton();
    specialEffects.addActionListener(new SpecialEffectsListener(this));
    toolbarControl = new WidgetMenu(this);
    // Lays the toolbar out left to right with no insets; the push gaps push the last column away
    // from the first two.
    toolbar.setLayout(new MigLayout("insets 0 0 0 0, flowx",
        "0![]-1![]-1:push[]2:push", "[]"));
    toolbar.add(toolbarControl,"");

  }

  @Override
  public String getName()
  {
    return title;
  }
  
  @Override
  public String getId()
  {
    return SPECIAL_EFFECTS_ID;
  }

  public EffectsPane getEffectsPanel()
  {
    return effectsPanel;
  }

 
  @Override
  public String getDescription()
  {
    // No description is offered; callers receive null.
    return null;
  }

  @Override
  public boolean isConfigurable()
  {
    // Reports the widget as having no settings, which matches the empty load and save methods.
    return false;
  }

  @Override
  public void loadSettings()
  {

  }

  @Override
  public void saveSettings()
  {
  }

  @Override
  public void setItemImage(BufferedImage itemImage)
  {
  }

  @Override
  public void setDropLocation(Point p)
  {
  }
  
  // shows the panel alone in a test frame
  public static void showTestFrame(String[] args)
  {

    // Builds a 200x300 window that exits the application when closed, centred on screen through
    // setLocationRelativeTo(null).
    TestFrame frame = new TestFrame("Test");
    frame.setSize(200, 300);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    SpecialEffectsPanel sfxPanel = new SpecialEffectsPanel();
    sfxPanel.activate();
    frame.add(sfxPanel);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

@Override
public void activate()
{
}

}
