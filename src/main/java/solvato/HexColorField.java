/*
 * A text field that calls each registered TextActionListener, in the order they were added,
 * whenever text is inserted into or removed from its document.
 */
package solvato;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field for a hex color; tells its TextActionListeners after each edit of its text.
 */
public class HexColorField extends JTextField implements DocumentListener {
    private final List<TextActionListener> listeners = new ArrayList<TextActionListener>();

    public HexColorField() {
        getDocument().addDocumentListener(this);
    }

    public void addTextActionListener(TextActionListener listener) {
        listeners.add(listener);
    }

    public void insertUpdate(DocumentEvent event) {
        fireTextAction();
    }

    public void removeUpdate(DocumentEvent event) {
        fireTextAction();
    }

    /**
     * Only attribute changes arrive here, and they leave the text as it is, so no listener is
     * called.
     */
    public void changedUpdate(DocumentEvent event) {
    }

    /**
     * A setText over existing text removes and then inserts, so the listeners run twice.
     */
    private void fireTextAction() {
        for (TextActionListener listener : listeners) {
            listener.textActionPerformed();
        }
    }
}
