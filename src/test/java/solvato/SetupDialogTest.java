/*
 * Runs the setup dialog and its panels: opening on the stored tab, the audio commit, the restart
 * prompt after an audio change, the restart failure view, the directory browse field and the
 * midi-test launch. It also holds the component search helpers find and waitFor that the other
 * test classes use. The setup dialog is a singleton kept in the static field SetupDialog.instance;
 * after each test its frame is disposed on the Swing thread and the field cleared, and the proxy
 * properties one test sets are removed.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupDialogTest {

    /** The first component of the type (and button text) in c; waitFor: in a shown window. */
    static <T> T find(Component c, Class<T> type, String text) {
        // The search is depth-first in component order; a non-null text casts the match to
        // AbstractButton to compare its label.
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, text);
                if (found != null) return found;
            }
        return null;
    }

    static <T> T waitFor(Class<T> type) throws Exception {
        // Up to 100 rounds, sleeping 50 ms after each, check every showing window; fail throws, so
        // the final return is never reached with a value.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
            for (Window w : Window.getWindows()) {
                T found = w.isShowing() ? find(w, type, null) : null;
                if (found != null) return found;
            }
        return fail("no " + type.getSimpleName() + " shown");
    }

    @AfterEach
    void closeSetup() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        SwingUtilities.invokeAndWait(() -> {
            if (SetupDialog.instance != null) SetupDialog.instance.getFrame().dispose();
            SetupDialog.instance = null;
        });
    }

    @Test
    void setupOpensOnTheStoredTabAndStoresTheShownOne() throws Exception {
        SystemPreferences prefs = SystemPreferences.getInstance();
        // The stored card "keymapping" decides which panel the launched setup shows first.
        prefs.setSetupCard("keymapping");
        // the start-up update check finds no server: a closed local port as the proxy, no dialog
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        Launcher.main(new String[] {"setup"});
        SetupDialog setup = SetupDialog.getInstance();
        assertTrue(setup.getFrame().isShowing());
        assertTrue(setup.currentTab instanceof KeyMappingPanel);
        SwingUtilities.invokeAndWait(() -> {
            // The audio tab listener switches to the audio panel and stores "audio"; an unknown
            // stored card then makes selectSetupCard fall back to the user-interface panel.
            new AudioTabListener(setup).actionPerformed(new ActionEvent(this, 0, ""));
            assertTrue(setup.currentTab instanceof AudioPanel);
            assertEquals("audio", prefs.getSetupCard());
            prefs.setSetupCard("unknown");
            setup.selectSetupCard();
            assertTrue(setup.currentTab instanceof UserInterfacePanel);
        });
    }

    @Test
    void audioCommitReportsAChangeOnce() throws Exception {
        AudioPanel audio = new AudioPanel(null);
        SwingUtilities.invokeAndWait(() -> {
            audio.load(new Runnable[0]);
            JSpinner latency = find(audio, JSpinner.class, null);
            // x % 400 + 1 differs from x for any int, e.g. 120 gives 121 and 400 gives 1, so the
            // value really changes.
            latency.setValue(SystemPreferences.getInstance().audio_getLatency() % 400 + 1);
            // The first commit stores the latency and reports a change; the second finds nothing
            // new and returns false.
            assertTrue(audio.commit());
            assertEquals(latency.getValue(), SystemPreferences.getInstance().audio_getLatency());
            assertFalse(audio.commit());
        });
    }

    @Test
    void okAfterAnAudioChangeAsksForRestartAndLaterCloses() throws Exception {
        SetupDialog setup = SetupDialog.getInstance();
        SwingUtilities.invokeAndWait(() -> {
            setup.audioTab.doClick();
            JSpinner latency = find(setup.currentTab, JSpinner.class, null);
            latency.setValue((Integer) latency.getValue() % 400 + 1);
        });
        // OK is clicked through invokeLater because it opens the restart prompt, which waitFor
        // then finds among the shown windows.
        SwingUtilities.invokeLater(() -> setup.getOkButton().doClick());
        RestartDialog prompt = waitFor(RestartDialog.class);
        // "Later" closes both the prompt and the setup frame.
        SwingUtilities.invokeAndWait(() -> find(prompt, AbstractButton.class, "Later").doClick());
        assertFalse(prompt.isShowing());
        assertFalse(setup.getFrame().isShowing());
    }

    @Test
    void failedRestartShowsOnlyTheFailureView() throws Exception {
        SwingUtilities.invokeLater(() -> new RestartDialog().showFailure(new File("x")));
        RestartDialog failure = waitFor(RestartDialog.class);
        // The failure view has no "Later" button, and its OK closes it.
        assertNull(find(failure, AbstractButton.class, "Later"));
        SwingUtilities.invokeAndWait(() -> find(failure, AbstractButton.class, "OK").doClick());
        assertFalse(failure.isShowing());
    }

    @Test
    void browseFillsTheFieldAndTheFieldStoresIt(@TempDir File dir) throws Exception {
        UserInterfacePanel ui = new UserInterfacePanel(null);
        SwingUtilities.invokeAndWait(() -> ui.load(new Runnable[0]));
        // Browse opens a file chooser, so it runs later and the chooser is found by polling.
        SwingUtilities.invokeLater(() -> find(ui, AbstractButton.class, "Browse...").doClick());
        JFileChooser chooser = waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(dir);
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(dir.getAbsolutePath(), ui.directoryField.getText());
            // The field stores its text when its action fires, and list index 0 stores the locale
            // "en".
            ui.directoryField.postActionEvent();
            ui.languageList.setSelectedIndex(0);
        });
        assertEquals(dir.getAbsolutePath(), SystemPreferences.getInstance().getDirectory());
        assertEquals("en", SystemPreferences.getInstance().getLocale().getLanguage());
        SwingUtilities.invokeAndWait(() -> {
            ui.directoryField.setText("typed");
            // cancel drops the typed text: the stored directory stays and the field shows it
            // again.
            ui.cancel();
        });
        assertEquals(dir.getAbsolutePath(), SystemPreferences.getInstance().getDirectory());
        assertEquals(dir.getAbsolutePath(), ui.directoryField.getText());
        ui.directoryField.setText("typed");
        SwingUtilities.invokeLater(() -> find(ui, AbstractButton.class, "Browse...").doClick());
        JFileChooser cancelled = waitFor(JFileChooser.class);
        // Cancelling the chooser also leaves the field showing the stored directory rather than
        // the typed text.
        SwingUtilities.invokeAndWait(cancelled::cancelSelection);
        SwingUtilities.invokeAndWait(() -> assertEquals(dir.getAbsolutePath(), ui.directoryField.getText()));
    }

    @Test
    void midiTestStoresTheMappingAndNoDeviceAsNone() throws Exception {
        Launcher.main(new String[] {"midi-test"});
        Preferences midi = Preferences.userNodeForPackage(MidiPreferences.class);
        // With no MIDI device found, the device is stored as "none" and the mapping as the
        // AfxScopeConverter class name; the frames titled "Test" are then disposed.
        assertEquals("none", midi.get("inputDevice", null));
        assertEquals(AfxScopeConverter.class.getName(), midi.get("mapping", null));
        for (Frame f : Frame.getFrames())
            if ("Test".equals(f.getTitle()) && f.isShowing()) SwingUtilities.invokeAndWait(f::dispose);
    }
}
