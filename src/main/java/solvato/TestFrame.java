package solvato;

import javax.swing.JFrame;

/**
 * A plain frame for trying out a single component.
 */
public class TestFrame extends JFrame {

    public TestFrame(String title) {
        super(title);
    }
}
