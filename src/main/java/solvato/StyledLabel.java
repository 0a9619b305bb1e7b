package solvato;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label in the application's look.
 */
public class StyledLabel extends JLabel {

    public StyledLabel() {
    }

    public StyledLabel(String text) {
        super(text);
    }

    public StyledLabel(Icon icon) {
        super(icon);
    }
}
