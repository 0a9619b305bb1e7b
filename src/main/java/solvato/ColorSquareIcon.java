package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.RectanglePainter;

public class ColorSquareIcon implements Icon
{   
    public static int size = 4;
    public static Color color = new Color(0x00FF0000);
    
    private static RectanglePainter painter = null;
    static
    {
        painter = new RectanglePainter();
        painter.setFillPaint(color);
        painter.setBorderWidth(0.0f);
        painter.setBorderPaint(color);
        painter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);    
    }
    /**
     * Draw the icon at the specified location. Icon implementations
     * may use the Component argument to get properties useful for
     * painting, e.g. the foreground or background color.
     *
     * @param c The Component for which this icon is being used.
     * @param g the graphics to paint to
     * @param x the X coordinate of the icon's top-left corner
     * @param y the Y coordinate of the icon's top-left corner
     */
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.translate(x, y);
        g2.setColor(color);
        g2.fillRect(0, 0, size, size);
        g2.translate(-x, -y);
    }

    
    /**
     * Return the width of the icon.
     *
     * @return the width of the icon in pixels.
     */
    public int getIconWidth()
    {
        return size;
    }

    public int getIconHeight()
    {
        return size;
    }
}
