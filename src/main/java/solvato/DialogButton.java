package solvato;

/**
 * A button of a dialog's button row.
 */
public class DialogButton extends StyledButton {

    public DialogButton() {
    }
}
