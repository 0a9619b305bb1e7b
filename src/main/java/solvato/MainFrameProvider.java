package solvato;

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
}
