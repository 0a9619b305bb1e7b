/*
 * Builds the table demo panel on the event thread and drives its buttons, color choosers, skins,
 * loading overlay, Delete key and drop handler. Results are checked by painting the table into an
 * image and reading pixels. Helpers run work on the event thread and return its value, and find
 * buttons and choosers by text or frame title. Every frame is disposed after each test. The last
 * test checks hex color parsing and formatting on their own.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler.TransferSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableDemoTest {
    private TableTestPanel panel;
    private ColorTable table;
    /**
     * Row height and an x five pixels inside the first column's right edge; the middle of row n
     * lies at y = n * h + h / 2.
     */
    private int h;
    private int x;

    @BeforeEach
    void open() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            panel = new TableTestPanel();
            table = panel.table;
            h = table.getRowHeight();
            x = table.getColumnModel().getColumn(0).getWidth() - 5;
        });
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                frame.dispose();
            }
        });
    }

    /**
     * Runs task on the event thread and waits for it; the AtomicReference carries the result back
     * to the calling thread.
     */
    private static <T> T edt(Supplier<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> result.set(task.get()));
        return result.get();
    }

    /** The color painted at a point of the component. */
    private static int pixel(JComponent component, int px, int py) {
        // TYPE_INT_RGB has no alpha, and the 0xffffff mask clears the top byte, so results compare
        // directly with six-digit hex values.
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        component.paint(g);
        g.dispose();
        return image.getRGB(px, py) & 0xffffff;
    }

    private void click(String button) {
        SetupDialogTest.find(panel, AbstractButton.class, button).doClick();
    }

    /**
     * Frame.getFrames also lists disposed frames, so only a displayable one with the title counts;
     * with none, the title becomes the failure message.
     */
    private static JColorChooser chooser(String title) {
        for (Frame frame : Frame.getFrames()) {
            if (title.equals(frame.getTitle()) && frame.isDisplayable()) {
                return SetupDialogTest.find(frame, JColorChooser.class, null);
            }
        }
        throw new AssertionError(title);
    }

    /** Clicks the button, picks 0x123456 in the chooser it opens, and returns what then shows. */
    private int recolor(String button, String title, IntSupplier shown) {
        click(button);
        chooser(title).setColor(new Color(0x123456));
        return shown.getAsInt();
    }

    @Test
    void choosersRecolorThePaintedTable() throws Exception {
        edt(() -> {
            // Selecting row 2 makes the third row paint the selection color, while rows 0 and 1
            // show the two background colors.
            table.setRowSelectionInterval(2, 2);
            assertEquals(0x123456, recolor("Change BG", "Choose BG", () -> pixel(table, x, h / 2)));
            assertEquals(0x123456, recolor("Change BG2", "Choose BG2", () -> pixel(table, x, h + h / 2)));
            assertEquals(0x123456, recolor("Selection BG", "Choose Selection BG", () -> pixel(table, x, 2 * h + h / 2)));
            // y = h - 1 is the last pixel line of row 0, where the grid line is drawn.
            assertEquals(0x123456, recolor("Change Grid", "Choose Grid Color", () -> pixel(table, x, h - 1)));
            // The grid color set just before must also show in the header at this point.
            assertEquals(0x123456, pixel(table.getTableHeader(), x + 4, 5));
            // Foreground is checked on the table's property, not on a painted pixel.
            assertEquals(0x123456, recolor("Change FG", "Choose FG", () -> table.getForeground().getRGB() & 0xffffff));
            return null;
        });
    }

    @Test
    void hexFieldFollowsAndSetsTheChooser() throws Exception {
        edt(() -> {
            click("Change BG");
            JColorChooser chooser = chooser("Choose BG");
            // The chooser's preview panel is the hex field: it shows the chooser's color as
            // #RRGGBB in capitals, and typing a full value recolors the table.
            HexColorField field = (HexColorField) chooser.getPreviewPanel();
            chooser.setColor(new Color(0xff6666));
            assertEquals("#FF6666", field.getText());
            field.setText("#33cc88");
            assertEquals(new Color(0x33cc88), table.getBackground());
            // Five digits don't parse, so the chooser keeps the last good color.
            field.setText("#33cc8");
            assertEquals(new Color(0x33cc88), chooser.getColor());
            return null;
        });
    }

    @Test
    void skinsShowInThePaintedTable() throws Exception {
        edt(() -> {
            click("Black Skin");
            assertEquals(0x000000, pixel(table, x, h / 2));
            click("Default Skin");
            assertEquals(0xffffff, pixel(table, x, h / 2));
            click("Custom Skin");
            assertEquals(0xfff7e7, pixel(table, x, h / 2));
            // the stripes go on below the 20 rows
            assertEquals(0xfcf0de, pixel(table, x, 21 * h + h / 2));
            return null;
        });
    }

    @Test
    void debugLoadsTheBigModelUnderTheOverlay() throws Exception {
        // Records, for each model swap, whether it ran on the event thread; a copy-on-write list
        // because listener and assertions may run on different threads.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        table.addPropertyChangeListener("model", e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        // The overlay must already be locked when the click returns, before loading is done.
        assertTrue(edt(() -> {
            click("Debug");
            return panel.loadingPanel.isLocked();
        }));
        // Polls the lock every 50 ms for up to 20 seconds, each check made on the event thread.
        long end = System.currentTimeMillis() + 20000;
        while (edt(() -> panel.loadingPanel.isLocked()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // -1 stands for an overlay still locked at the deadline, so a timeout fails visibly rather
        // than as a row count.
        assertEquals(55000, (int) edt(() -> panel.loadingPanel.isLocked() ? -1 : table.getRowCount()));
        assertEquals(List.of(true), onEventThread, "the model is swapped on the event thread");
    }

    @Test
    void selNextRowMovesTheSelectionDown() throws Exception {
        assertEquals(4, (int) edt(() -> {
            table.setRowSelectionInterval(3, 3);
            click("selNextRow");
            return table.getSelectedRow();
        }));
    }

    @Test
    void deleteRemovesTheSelectedRowsOfTheSortedTable() throws Exception {
        edt(() -> {
            // Sorted ascending on column 2, view rows 1 and 2 go through the table's own
            // Delete-key action: 20 rows become 18, and what was view row 3 moves up to row 1.
            table.setSortOrder(2, SortOrder.ASCENDING);
            Object third = table.getValueAt(3, 0);
            table.setRowSelectionInterval(1, 2);
            Object key = table.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            table.getActionMap().get(key).actionPerformed(null);
            assertEquals(18, table.getRowCount());
            assertEquals(third, table.getValueAt(1, 0));
            return null;
        });
    }

    @Test
    void droppedRowsAreInsertedAtTheRow() throws Exception {
        edt(() -> {
            table.setRowSelectionInterval(2, 2);
            // Tab separates columns and newline separates rows; both rows go in at the selected
            // row 2, growing 20 to 22. Column 2 turns 99 into an Integer, while fast leaves it
            // null.
            StringSelection rows = new StringSelection("Dropped\tNobody\t99\nOther\tSomeone\tfast");
            assertTrue(table.getTransferHandler().importData(new TransferSupport(table, rows)));
            assertEquals(22, table.getRowCount());
            assertEquals("Dropped", table.getValueAt(2, 0));
            assertEquals(99, table.getValueAt(2, 2));
            assertEquals("Other", table.getValueAt(3, 0));
            assertNull(table.getValueAt(3, 2));
            return null;
        });
    }

    @Test
    void colorUtilsReadsAndWritesSixHexDigits() {
        // Parsing takes an optional leading # and surrounding spaces and gives null for blank
        // text; formatting writes six upper-case digits, with # on request, and leaves out the
        // alpha of 40.
        assertEquals(new Color(0x33cc88), ColorUtils.parseColor("#33cc88"));
        assertEquals(new Color(0x33cc88), ColorUtils.parseColor(" 33CC88 "));
        assertNull(ColorUtils.parseColor(" "));
        assertEquals("#33CC88", ColorUtils.toHexString(new Color(0x33cc88), true));
        assertEquals("0A0B0C", ColorUtils.toHexString(new Color(10, 11, 12, 40), false));
        // Too few or too many digits, a lone #, a sign, a non-hex digit and a 0x prefix all throw.
        for (String bad : new String[] {"#", "#33cc8", "#33cc889", "+33cc8", "33cg88", "0x33cc88"}) {
            assertThrows(NumberFormatException.class, () -> ColorUtils.parseColor(bad));
        }
    }
}
