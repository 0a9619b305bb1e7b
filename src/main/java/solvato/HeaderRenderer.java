package solvato;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellRenderer;

/**
 * The wrapped renderer paints each header cell; a ColorTable's header grid color is added as a
 * line at the cell's right and bottom edges.
 */
class HeaderRenderer implements TableCellRenderer {
    final TableTestPanel panel;
    final TableCellRenderer renderer;
    private CompoundBorder gridBorder;

    HeaderRenderer(final TableTestPanel testPanel, TableCellRenderer wrapped) {
        panel = testPanel;
        renderer = wrapped;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (component instanceof JComponent && table instanceof ColorTable) {
            Color color = ((ColorTable) table).getHeaderGridColor();
            JComponent cell = (JComponent) component;
            // The renderer may keep the border set for the previous cell.
            Border border = cell.getBorder() == gridBorder ? gridBorder.getInsideBorder() : cell.getBorder();
            gridBorder = color == null ? null : new CompoundBorder(new MatteBorder(0, 0, 1, 1, color), border);
            cell.setBorder(gridBorder != null ? gridBorder : border);
        }
        return component;
    }
}
