package solvato;

import javax.swing.JFrame;

/**
 * A frame of the application.
 */
public class AppFrame extends JFrame {

    public AppFrame(String title) {
        super(title);
    }
}
