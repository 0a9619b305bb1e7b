package solvato;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * The application's message and confirm dialogs (option and message types of JOptionPane).
 */
public class Dialogs {

    public static void showMessageDialog(Component parent, Object message, String title, int type) {
        JOptionPane.showMessageDialog(parent, message, title, type);
    }

    public static int showConfirmDialog(Component parent, Object message, String title,
            int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }

    /** The active window, else the main window (null: the screen). */
    public static Component getDefaultParent() {
        Component parent = ActiveWindowProvider.getActiveWindow();
        return parent != null ? parent : MainFrameProvider.getFrame();
    }
}
