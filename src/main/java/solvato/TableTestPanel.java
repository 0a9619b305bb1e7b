/*
 * Builds a test window holding a main ColorTable inside a LoadingPanel, a small side table set up
 * for drag and drop, and a row of buttons. Each button listener is built with this panel and calls
 * back into it. The color buttons open chooser windows made by createColorChooser, the skin
 * buttons restyle the table, and Debug runs a background model load behind the loading overlay.
 * Listeners and workers reach table and loadingPanel directly, so both are set in the constructor
 * before the window is shown.
 */
package solvato;

import ch.randelshofer.quaqua.QuaquaManager;

import java.awt.Color;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;

public class TableTestPanel extends JPanel {
  /**
   * A window owned by this panel; the constructor adds the panel to it and shows it, so creating a
   * panel opens a window.
   */
  private JFrame frame = new JFrame("Test Tables");
    /**
     * The main table. Listeners, highlighters and workers in this package use it as panel.table,
     * and the debug load replaces its model.
     */
    ColorTable table;
    /**
     * Wraps the main table's scroll pane. The loading methods show its overlay, and each worker's
     * done hides it again.
     */
    LoadingPanel loadingPanel;
    ColorTable sideTable;
    private JXLayer layer;

    public TableTestPanel() {
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The argument 40 is passed on to the ColorTable constructor.
        table = new DemoTable(this, 40);
        table.setRowHighlighting(true);
        table.setEditable(false);
        table.setName("tt1");
        Highlighter blueRowHighlighter = new BlueRowHighlighter(this);
        table.addHighlighter(blueRowHighlighter);
        // The existing header renderer is read before it is replaced, so HeaderRenderer can wrap
        // the original and not itself.
        TableCellRenderer defaultRenderer = table.getTableHeader().getDefaultRenderer();

        table.getTableHeader().setDefaultRenderer(new HeaderRenderer(this, defaultRenderer));
        // The Delete key is bound by the shared "REMOVE" name, which must match between the action
        // map and the table's focused input map.
        table.getActionMap().put("REMOVE", new RemoveAction(this));
        table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                "REMOVE");
        table.setModel(new RandomTableModel(table, 20));
        // The listener is attached to this model instance only; a model installed later by
        // setModel will not notify it.
        table.getModel().addTableModelListener(new TableModelChangeListener(this));
        table.setSortable(true);
        table.setTransferHandler(new TableTransferHandler(table));

        // A 3-row table that takes drops on rows or between them through its own drop target, and
        // can also act as a drag source.
        sideTable = new ColorTable();
        sideTable.setName("tt2");
        sideTable.setModel(new RandomTableModel(sideTable, 3));
        sideTable.setDragEnabled(true);
        sideTable.setDropTarget(new TableDropTarget(this));
        sideTable.setDropMode(DropMode.ON_OR_INSERT_ROWS);

        sideTable.setEditable(false);
        JButton selectBgButton = new JButton("Change BG");
        selectBgButton.addActionListener(new ChangeBgAction(this));

        JButton selectAlternateBgButton = new JButton("Change BG2");
        selectAlternateBgButton.addActionListener(new ChangeAlternateBgAction(this));


        JButton changeGridColorButton = new JButton("Change Grid");
        changeGridColorButton.addActionListener(new ChangeGridAction(this));

        JButton changeFontColorButton = new JButton("Change FG");
        changeFontColorButton.addActionListener(new ChangeFgAction(this));

        JButton changeSelectionBgButton = new JButton("Selection BG");
        changeSelectionBgButton.addActionListener(new SelectionBgAction(this));

        // The panel goes into its frame here, but the frame is only packed after every child is
        // added below.
        frame.add(this);

        JButton defaultSkinButton = new JButton("Default Skin");
        defaultSkinButton.addActionListener(new DefaultSkinAction(this));
        JButton blackSkinButton = new JButton("Black Skin");
        blackSkinButton.addActionListener(new BlackSkinAction(this));
        JButton customSkinButton = new JButton("Custom Skin");
        customSkinButton.addActionListener(new CustomSkinAction(this));
        JButton debugButton = new JButton("Debug");
        debugButton.addActionListener(new DebugAction(this));
        JButton nextRowButton = new JButton("selNextRow");
        nextRowButton.addActionListener(new SelectNextRowAction(this));

        setBackground(Color.black);
        // One column that fills and grows, and four rows; the first three fill and grow, and the
        // last takes its content height. The buttons all target cell 0 3, so they flow side by
        // side in that last row.
        setLayout(new MigLayout("flowx, insets 0, gap 10", "[fill,grow]", "[fill,grow][fill,grow][fill,grow][]"));


        loadingPanel = new LoadingPanel(new JScrollPane(table));
        // init runs before getView is used in the layout below.
        loadingPanel.init();


        final JXTable headerTable = new HeaderStyledTable(this);
        headerTable.setSortable(true);
        // Prints the header UI that HeaderStyledTable.updateUI installed, as a check on the custom
        // header.
        System.out.println("ttt.getTableHeader().getUI() = " + headerTable.getTableHeader().getUI());
        headerTable.setModel(new RandomTableModel(headerTable, 10));
        // A Quaqua client property that asks for the striped table style.
        headerTable.putClientProperty("Quaqua.Table.style", "striped");

        // "wrap" closes each row, so the table view and the side table land on separate rows above
        // the buttons.
        add(loadingPanel.getView(), "grow,wrap");
        add(new JScrollPane(sideTable), "grow,wrap");
        add(selectBgButton, "cell 0 3");
        add(selectAlternateBgButton, "cell 0 3");
        add(changeFontColorButton, "cell 0 3");
        add(changeGridColorButton, "cell 0 3");
        add(changeSelectionBgButton, "cell 0 3");
        add(defaultSkinButton, "cell 0 3");
        add(blackSkinButton, "cell 0 3");
        add(customSkinButton, "cell 0 3");
        add(debugButton, "cell 0 3");
        add(nextRowButton, "cell 0 3");
        // pack sizes the frame to its contents and replaces the earlier 800x600 setSize.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

    }

    /**
     * Opens a new chooser window seeded with the current background. The hex-sync listener is
     * registered first inside createColorChooser, and this listener then applies each pick. Every
     * call makes a separate window, disposed on close, with its own listeners.
     */
    final void openBackgroundChooser() {
        JColorChooser colorChooser = createColorChooser(table.getBackground());
        colorChooser.getSelectionModel().addChangeListener(new BackgroundColorListener(this, colorChooser));
        JFrame frame = new JFrame("Choose BG");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Create a JColorChooser whose preview panel is a hex color text field.
     * @param initialColor
     * @return {JColorChooser}
     */
    private JColorChooser createColorChooser(Color initialColor)
    {
        // Set while the text field updates the chooser, so the chooser does not write back into the field
        final boolean updating[] = new boolean[1];

        // The initial color sets the chooser's starting selection and, through the sync listener,
        // the text of later updates.
        final JColorChooser colorChooser = new JColorChooser(initialColor);

        // BlackTextField keeps the hex text black whatever foreground the sync listener sets.
        final HexColorField preview = new BlackTextField(this);

        // Listen for changes in text field
        preview.addTextActionListener(new HexColorApplier(this, preview, updating, colorChooser));

        // Twenty columns set the field's preferred width, which also sizes the chooser's preview
        // area.
        preview.setColumns(20);

        // Listen for changes in color chooser
        colorChooser.getSelectionModel().addChangeListener(new HexColorSyncListener(this, updating, colorChooser, preview));
        // Assign the color chooser preview panel
        colorChooser.setPreviewPanel(preview);
        // The text field and the chooser each listen to the other, and the shared flag keeps an
        // update from echoing back.
        return colorChooser;
    }

    /**
     * Same as openBackgroundChooser, but it is seeded with and writes to the alternate row
     * background.
     */
    final void openAlternateBackgroundChooser() {
        JColorChooser colorChooser = createColorChooser(table.getAlternateBackground());
        colorChooser.getSelectionModel().addChangeListener(new AlternateBackgroundColorListener(this, colorChooser));
        JFrame frame = new JFrame("Choose BG2");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Opens a grid color chooser seeded with the grid line color; the listener then sets all three
     * grid colors. pack replaces the 400x400 size.
     */
    final void openGridColorChooser() {
        JColorChooser colorChooser = createColorChooser(table.getGridLineColor());
        colorChooser.getSelectionModel().addChangeListener(new GridColorListener(this, colorChooser));
        JFrame frame = new JFrame("Choose Grid Color");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(400, 400);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Opens a chooser seeded with the table's text color; each pick becomes the new foreground.
     */
    final void openForegroundChooser() {
        JColorChooser colorChooser = createColorChooser(table.getForeground());
        colorChooser.getSelectionModel().addChangeListener(new ForegroundColorListener(this, colorChooser));
        JFrame frame = new JFrame("Choose FG");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Opens a chooser seeded with the selection background; each pick recolors the selected rows.
     */
    final void openSelectionColorChooser() {
        JColorChooser colorChooser = createColorChooser(table.getSelectionBackground());

        colorChooser.getSelectionModel().addChangeListener(new SelectionColorListener(this, colorChooser));
        JFrame frame = new JFrame("Choose Selection BG");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }


    /**
     * Turns off ColorTable's dark skin.
     */
    final void applyDefaultSkin() {
        table.setDarkSkin(false);
    }

    /**
     * Turns on ColorTable's dark skin.
     */
    final void applyBlackSkin() {
        table.setDarkSkin(true);
    }

    /**
     * Sets fixed colors directly on the table, without going through the dark skin. The stripe
     * color equals the alternate background so the row striping looks the same either way.
     */
    final void applyCustomSkin() {
        table.setBackground(new Color(0xfff7e7));
        table.setAlternateBackground(new Color(0xfcf0de));
        table.setForeground(new Color(0x000000));
        table.setSelectionBackground(new Color(0xf1cb81));
        table.setSelectionForeground(new Color(0x000000));
        table.setGridLineColor(new Color(0xd9d9d9));
        table.setStripeColor(new Color(0xfcf0de));
    }

    /**
     * The overlay is shown before execute, so it is up before the worker's done hides it. A new
     * worker is made on each call because a SwingWorker runs only once.
     */
    final void startDebugLoad() {
        final DebugLog log = new DebugLog(true);
        SwingWorker worker = new DebugLoadWorker(this, log);
        loadingPanel.showLoading(true, "Loading");
        worker.execute();
    }

    /**
     * Shows the overlay and starts a worker whose done hides it and picks a random font size.
     */
    private void startFontResize() {
        SwingWorker worker = new FontResizeWorker(this);
        loadingPanel.showLoading(true, "Loading");
        worker.execute();
    }

    /**
     * Enables dragging, sets a TableDropTarget, and adds a gesture recognizer that starts a
     * StringTransferable drag on copy or move gestures.
     */
    private void enableDragAndDrop(JTable table) {
        table.setDragEnabled(true);
        table.setDropTarget(new TableDropTarget(this));

        DragGestureListener dgl = new TextDragGestureListener(this);
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(table, DnDConstants.ACTION_COPY_OR_MOVE, dgl);
    }

    /**
     * Sets the drop target and also turns dragging on.
     */
    private void enableDrop(JTable table) {
        table.setDragEnabled(true);
        table.setDropTarget(new TableDropTarget(this));
    }

    /**
     * Sets the look and feel before any component is built, so every component picks it up. A
     * failure is printed and startup goes on with the default look and feel.
     */
    public static void main(String[] args) {
        try {
            if(SystemInfo.isMac()) {
                Set<String> uis = new HashSet<String>();
                uis.add("ColorChooser");
                uis.add("FileChooser");
                uis.add("Browser");
                uis.add("SplitPane");
                uis.add("ComboBox");
                uis.add("Button");
                uis.add("ToggleButton");
                uis.add("PopupMenu");
                uis.add("OptionPane");
                uis.add("Sheet");
                uis.add("ToolTip");
                // The Quaqua options must be set before setLookAndFeel, which reads them when it
                // installs. Only the listed UI delegates come from Quaqua.
                QuaquaManager.setIncludedUIs(uis);
                System.setProperty("Quaqua.tabLayoutPolicy", "auto");
                System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
                System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
                UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
            } else {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The constructor builds and shows the window itself, so no reference is kept.
        new TableTestPanel();
    }

}
