package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.HighlightPredicate;

/**
 * JXTable with its own colors: alternate rows, stripes and column lines that go on below the last
 * row, grid and header grid lines, and a dark skin. It starts with the light skin and, unless told
 * otherwise, 10 visible rows.
 */
public class ColorTable extends JXTable {
    private final ColorHighlighter alternateRows = new ColorHighlighter(HighlightPredicate.ODD, null, null);
    private boolean rowHighlighting;
    private Color stripeColor;
    private Color headerGridColor;

    public ColorTable() {
        this(10);
    }

    public ColorTable(int visibleRows) {
        setVisibleRowCount(visibleRows);
        setShowGrid(true, true);
        setFillsViewportHeight(true);
        setDarkSkin(false);
    }

    public void setRowHighlighting(boolean highlighting) {
        if (highlighting != rowHighlighting) {
            if (highlighting) {
                addHighlighter(alternateRows);
            } else {
                removeHighlighter(alternateRows);
            }
            rowHighlighting = highlighting;
            repaint();
        }
    }

    public void setAlternateBackground(Color color) {
        alternateRows.setBackground(color);
        repaint();
    }

    public Color getAlternateBackground() {
        return alternateRows.getBackground();
    }

    public void setGridLineColor(Color color) {
        setGridColor(color);
    }

    public Color getGridLineColor() {
        return getGridColor();
    }

    /**
     * Read by HeaderRenderer, which draws the header's cell lines in this color.
     */
    public void setHeaderGridColor(Color color) {
        headerGridColor = color;
        if (getTableHeader() != null) {
            getTableHeader().repaint();
        }
    }

    Color getHeaderGridColor() {
        return headerGridColor;
    }

    /**
     * The color of the stripes below the last row; null uses the alternate background.
     */
    public void setStripeColor(Color color) {
        stripeColor = color;
        repaint();
    }

    /**
     * Sets the dark or the light set of colors, replacing any set one by one.
     */
    public void setDarkSkin(boolean dark) {
        setBackground(dark ? Color.black : Color.white);
        setForeground(dark ? new Color(0xe0e0e0) : Color.black);
        setAlternateBackground(dark ? new Color(0x1e1e1e) : new Color(0xedf3fe));
        setSelectionBackground(dark ? new Color(0x3d5a80) : new Color(0x3875d7));
        setSelectionForeground(Color.white);
        setGridLineColor(dark ? new Color(0x404040) : new Color(0xd9d9d9));
        setHeaderGridColor(getGridLineColor());
        setStripeColor(null);
    }

    public void selectNextRow() {
        int row = getSelectedRow() + 1;
        if (row < getRowCount()) {
            setRowSelectionInterval(row, row);
            scrollRowToVisible(row);
        }
    }

    public void refreshView() {
        revalidate();
        repaint();
    }

    /**
     * Below the last row the table paints only its background; the stripes and column lines are
     * carried on there.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Rectangle clip = g.getClipBounds();
        int top = getRowCount() * getRowHeight();
        int bottom = clip.y + clip.height;
        if (rowHighlighting) {
            g.setColor(stripeColor != null ? stripeColor : getAlternateBackground());
            for (int row = getRowCount(), y = top; y < bottom; row++, y += getRowHeight()) {
                if (row % 2 == 1) {
                    g.fillRect(clip.x, y, clip.width, getRowHeight());
                }
            }
        }
        if (getShowVerticalLines() && top < bottom) {
            g.setColor(getGridColor());
            int x = 0;
            for (int column = 0; column < getColumnCount(); column++) {
                x += getColumnModel().getColumn(column).getWidth();
                g.drawLine(x - 1, top, x - 1, bottom);
            }
        }
    }
}
