/*
 * Keeps one shared list of windows: register adds a window and attaches a listener that removes it
 * again on windowClosed.
 */
package solvato;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application's open windows; a window leaves when it is closed.
 */
public class WindowRegistry {

    private static final WindowRegistry instance = new WindowRegistry();

    private final List<Window> windows = new ArrayList<Window>();

    public static WindowRegistry getInstance() {
        return instance;
    }

    public synchronized void register(final Window window) {
        windows.add(window);
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Locks the same monitor as register, so an add and a removal never touch the list
                // at once; windowClosed comes after a dispose, not when a window is merely hidden.
                synchronized (WindowRegistry.this) {
                    windows.remove(window);
                }
            }
        });
    }
}
