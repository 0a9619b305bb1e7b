/*
 * Exercises the key-mapping panel of the setup dialog: learning a key, clearing and resetting a
 * shortcut, saving and loading a mapping file, and commit feeding the keyboard controller. Before
 * each test, setUp registers a counting action under the sample-slot-5-on id, resets the shortcut
 * manager to its defaults and builds a panel on the Swing thread with that action's row selected;
 * the action is removed afterwards. The action registry and shortcut manager are singletons shared
 * by every test, so these steps keep the tests apart.
 */
package solvato;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;
import static solvato.SetupDialogTest.waitFor;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyMappingTest {

    static final String ON = ActionId.ACTION_SAMPLEPLAYER_SLOT5_ON.id;
    /**
     * This is the registry singleton's live map, so an entry put here stays for later tests unless
     * tearDown removes it.
     */
    final Map<String, ActionListener> actions = ActionRegistry.getInstance().getActions();
    final int[] fired = {0};
    KeyMappingPanel panel;
    int row;

    @BeforeEach
    void setUp() throws Exception {
        // The counter shows whether a key dispatched to the keyboard controller reached this
        // action.
        actions.put(ON, e -> fired[0]++);
        // Restoring the defaults lets each test start from the shortcut "5", whatever an earlier
        // test committed.
        ShortcutManager.getInstance().resetToDefaults();
        panel = new KeyMappingPanel();
        // The table is loaded and searched on the event thread; the loop stops at the row whose
        // first column holds the action id, whose shortcuts sit in columns 1 and 2.
        SwingUtilities.invokeAndWait(() -> {
            panel.load(new Runnable[0]);
            while (!ON.equals(panel.getTableModel().getValueAt(row, 0))) row++;
            panel.table.changeSelection(row, 1, false, false);
        });
    }

    @AfterEach
    void tearDown() {
        actions.remove(ON);
    }

    KeyEvent key(int id, int code, int modifiers) {
        // A key event sourced at the table, with time 0 and no key character, as the learn
        // listener and the keyboard controller receive it.
        return new KeyEvent(panel.table, id, 0, modifiers, code, CHAR_UNDEFINED);
    }

    Object cell() {
        return panel.getTableModel().getValueAt(row, 1);
    }

    @Test
    void theLicenceGateKeepsTheEditorDisabled() {
        // After registering with these values feature 4 stays off, and the table and the learn box
        // stay disabled.
        AudioPlayer.register("someone", "123");
        assertFalse(AudioPlayer.isFeatureEnabled(4));
        assertFalse(panel.table.isEnabled());
        assertFalse(panel.learnCheckBox.isEnabled());
    }

    @Test
    void learnTakesTheNextKeyNoShortcutClearsResetRestores() throws Exception {
        assertEquals("5", cell());
        panel.learnCheckBox.setSelected(true);
        // A lone Shift release is not taken as the learned key; Ctrl+F5 is, and learning then
        // switches itself off.
        panel.keyListener.keyReleased(key(KEY_RELEASED, VK_SHIFT, 0));
        assertEquals("5", cell());
        panel.keyListener.keyReleased(key(KEY_RELEASED, VK_F5, CTRL_DOWN_MASK));
        assertEquals("Ctrl+F5", cell());
        assertFalse(panel.learnCheckBox.isSelected());
        panel.clearSelectedShortcut();
        assertEquals("", cell());
        panel.resetKeyMapping();
        assertEquals("5", cell());
        // On a fresh panel with nothing selected, row 0 still ends with an empty shortcut cell.
        KeyMappingPanel fresh = new KeyMappingPanel();
        SwingUtilities.invokeAndWait(() -> {
            fresh.load(new Runnable[0]);
            fresh.clearSelectedShortcut();
        });
        assertEquals("", fresh.getTableModel().getValueAt(0, 1));
    }

    @Test
    void exportImportRoundTripAndRemembered(@TempDir File dir) throws Exception {
        // Setting a cell from a key event stores the shortcut it names, here Alt+A in column 2.
        panel.getTableModel().setValueAt(key(KEY_RELEASED, VK_A, ALT_DOWN_MASK), row, 2);
        choose(panel::saveKeyMapping, new File(dir, "mine"));
        // The save adds the ".keymap" extension to the chosen name.
        File saved = new File(dir, "mine.keymap");
        assertTrue(saved.exists());
        panel.resetKeyMapping();
        assertEquals("", panel.getTableModel().getValueAt(row, 2));
        choose(panel::loadKeyMapping, saved);
        assertEquals("Alt+A", panel.getTableModel().getValueAt(row, 2));
        assertEquals("5", cell());
        // Loading also stores the file's absolute path in the preferences node of
        // SystemPreferences.
        assertEquals(saved.getAbsolutePath(), Preferences.userNodeForPackage(SystemPreferences.class)
                .get("lastUserKeyMapping", null));
        // the next start takes the remembered mapping
        Field instance = ShortcutManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals("Alt+A", new ShortcutTableModel().getValueAt(row, 2));
    }

    void choose(Runnable job, File file) throws Exception {
        // The job runs later on the event thread because it waits on the file chooser; the empty
        // invokeAndWait then lets its remaining work finish before the caller asserts.
        SwingUtilities.invokeLater(job);
        JFileChooser chooser = waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void commitMakesTheKeyboardUseTheNewKeys() {
        KeyboardController keyboard = PlayerController.getInstance().getKeyboardController();
        panel.getTableModel().setValueAt(key(KEY_RELEASED, VK_F5, CTRL_DOWN_MASK), row, 1);
        // A changed cell does not reach the keyboard before commit, so Ctrl+F5 fires nothing yet.
        keyboard.dispatchKeyEvent(key(KEY_PRESSED, VK_F5, CTRL_DOWN_MASK));
        assertEquals(0, fired[0]);
        assertFalse(panel.commit());
        // After commit the old key 5 no longer fires the action and Ctrl+F5 fires it once.
        keyboard.dispatchKeyEvent(key(KEY_PRESSED, VK_5, 0));
        assertEquals(0, fired[0]);
        keyboard.dispatchKeyEvent(key(KEY_PRESSED, VK_F5, CTRL_DOWN_MASK));
        assertEquals(1, fired[0]);
    }
}
