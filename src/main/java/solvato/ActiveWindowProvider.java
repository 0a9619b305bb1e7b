package solvato;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

/**
 * The window that has the focus.
 */
public class ActiveWindowProvider {

    public static Window getActiveWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }
}
