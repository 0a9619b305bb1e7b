package solvato;

/**
 * Told by a HexColorField after each edit of its text.
 */
public interface TextActionListener {

    public void textActionPerformed();
}
