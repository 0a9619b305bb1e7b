/*
 * Opens the URL with Desktop's browse action. When that action is unsupported or fails, it logs a
 * message and returns without throwing.
 */
package solvato;

import java.awt.Desktop;
import java.net.URL;
import java.util.logging.Logger;

/**
 * Opens a web page in the system's browser where java.awt.Desktop supports it.
 */
public class BrowserLauncher {

    public static void open(URL url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(url.toURI());
                return;
            }
        } catch (Exception e) {
            // This catches toURI's URISyntaxException and browse's failures; control then falls
            // through to the info log below.
            Logger.getLogger(BrowserLauncher.class.getName()).warning(e.toString());
        }
        Logger.getLogger(BrowserLauncher.class.getName()).info("No browser to open " + url);
    }
}
