/*
 * Starts the launcher in sfx mode and finds the visible frame titled Test. It checks the frame's
 * size, the effects panel as the first content component, and the skinned widget menu as the
 * toolbar's first component. Then it checks the panel's layout and disposes the frame on the event
 * thread.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SpecialEffectsTest {

    @Test
    void launcherShowsEffectsPaneAboveToolbarWithWidgetMenu() throws Exception {
        Launcher.main(new String[] {"sfx"});
        JFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && "Test".equals(f.getTitle())) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame);
        assertEquals(200, frame.getWidth());
        assertEquals(300, frame.getHeight());
        SpecialEffectsPanel panel = (SpecialEffectsPanel) frame.getContentPane().getComponent(0);
        assertEquals("Special FX", panel.getName());
        WidgetMenu menu = (WidgetMenu) panel.toolbar.getComponent(0);
        assertEquals("Special FX", menu.getText());
        assertTrue(menu.getUI() instanceof SkinButtonUI);
        // The effects area's bottom edge, Y plus height, must not pass the toolbar's Y, so the
        // area sits wholly above it.
        assertTrue(panel.getEffectsPanel().getY() + panel.getEffectsPanel().getHeight()
                <= panel.toolbar.getY());
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
