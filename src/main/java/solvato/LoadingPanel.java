/*
 * Wraps one component in a JXLayer painted by this lockable UI. init() must run before getView(),
 * which returns null until then. showLoading locks the layer and sets the message that paintLayer
 * draws over a dark veil.
 */
package solvato;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;

/**
 * Puts a component into a JXLayer that, while loading, locks it and covers it with a dark veil and
 * a message.
 */
public class LoadingPanel extends LockableUI {
    private final JComponent component;
    private JXLayer<JComponent> layer;
    private String message = "";

    public LoadingPanel(JComponent component) {
        this.component = component;
    }

    public void init() {
        layer = new JXLayer<JComponent>(component, this);
    }

    public JXLayer<JComponent> getView() {
        return layer;
    }

    /**
     * The message is set before locking so it is in place when the locked layer is painted.
     */
    public void showLoading(boolean loading, String text) {
        message = text;
        setLoading(loading);
    }

    public void setLoading(boolean loading) {
        setLocked(loading);
    }

    @Override
    protected void paintLayer(Graphics2D g, JXLayer<? extends JComponent> l) {
        super.paintLayer(g, l);
        if (isLocked()) {
            g.setColor(new Color(0, 0, 0, 150));
            g.fillRect(0, 0, l.getWidth(), l.getHeight());
            g.setColor(Color.white);
            FontMetrics metrics = g.getFontMetrics();
            // Centres the text across the layer, and half the height is the text's baseline. On a
            // 400-pixel-wide layer, a 100-pixel text starts at x 150 and sits just above the
            // middle.
            g.drawString(message, (l.getWidth() - metrics.stringWidth(message)) / 2, l.getHeight() / 2);
        }
    }
}
