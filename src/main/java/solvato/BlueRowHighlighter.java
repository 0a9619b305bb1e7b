/*
 * A SwingX highlighter that sets the text color to blue for the row the adapter reports as index
 * 5. Every other row's component passes through unchanged.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

class BlueRowHighlighter extends AbstractHighlighter {
    final TableTestPanel panel;

    BlueRowHighlighter(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    protected Component doHighlight(Component component, ComponentAdapter adapter) {
        if(adapter.row == 5) {
            component.setForeground(Color.blue);
        }
        // Returns the same component instance it was given, as the highlighter pipeline expects.
        return component;
    }
}
