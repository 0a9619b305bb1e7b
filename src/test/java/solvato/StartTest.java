/*
 * Starts the test application with System.out captured, restoring the stream in finally even if
 * main throws. It then checks the printed Java and mrj version lines and the visible 800 by 600
 * frame titled Test, which is disposed on the event thread. A second test expects the launcher's
 * display-modes command to run without throwing.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void macTestAppOpensItsWindowAndPrintsVersions() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            MacTestApp.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("version = " + System.getProperty("java.version")));
        assertTrue(buf.toString().contains("mrj.version"));
        Frame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && "Test".equals(f.getTitle())) {
                frame = f;
            }
        }
        assertNotNull(frame);
        assertEquals(800, frame.getWidth());
        assertEquals(600, frame.getHeight());
        final Frame shown = frame;
        SwingUtilities.invokeAndWait(shown::dispose);
    }

    @Test
    void launcherRunsDisplayModeCheck() {
        assertDoesNotThrow(() -> Launcher.main(new String[] {"display-modes"}));
    }
}
