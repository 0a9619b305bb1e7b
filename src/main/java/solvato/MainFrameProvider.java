package solvato;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

/**
 * The application's main window. It is made on the first getInstance(); until then
 * {@link #instance}, getFrame() and getMainFrame() are null and dialogs centre on the screen.
 */
public class MainFrameProvider extends AppFrame {

    static MainFrameProvider instance;

    private MainFrameProvider() {
        super("solvato");
    }

    public static synchronized MainFrameProvider getInstance() {
        if (instance == null) {
            instance = new MainFrameProvider();
        }
        return instance;
    }

    public static MainFrameProvider getFrame() {
        return instance;
    }

    public static MainFrameProvider getMainFrame() {
        return instance;
    }

    /** The main panel this window shows, or null when it shows none. */
    public MainPanel getMainPanel() {
        for (Component component : getContentPane().getComponents()) {
            if (component instanceof MainPanel) {
                return (MainPanel) component;
            }
        }
        return null;
    }

    /**
     * Starts this program again with the same command line and exits; when it cannot be
     * started, the restart prompt's failure view says so.
     */
    public void restartApplication() {
        ProcessHandle.Info info = ProcessHandle.current().info();
        Optional<String> command = info.command();
        if (command.isPresent() && info.arguments().isPresent()) {
            List<String> line = new ArrayList<String>();
            line.add(command.get());
            line.addAll(Arrays.asList(info.arguments().get()));
            try {
                new ProcessBuilder(line).inheritIO().start();
                System.exit(0);
            } catch (IOException e) {
                Logger.getLogger(getClass().getName()).warning("Restart failed: " + e);
            }
        }
        new RestartDialog().showFailure(command.isPresent() ? new File(command.get()) : null);
    }
}
