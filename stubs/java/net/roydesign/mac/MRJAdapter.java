/*
 * Stand-in for MRJ Adapter (macOS application menu bridge, not served by any registry).
 * It hands the preferences listener to java.awt.Desktop where the platform supports that menu.
 */
package net.roydesign.mac;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MRJAdapter {

    public static void addPreferencesListener(final ActionListener listener) {
        if (Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.APP_PREFERENCES)) {
            Desktop.getDesktop().setPreferencesHandler(
                    e -> listener.actionPerformed(new ActionEvent(e, ActionEvent.ACTION_PERFORMED, "preferences")));
        }
    }
}
