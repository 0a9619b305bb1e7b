package solvato;

import javax.swing.JButton;

/**
 * A button in the application's look.
 */
public class StyledButton extends JButton {

    public StyledButton() {
    }

    public StyledButton(String text) {
        super(text);
    }
}
