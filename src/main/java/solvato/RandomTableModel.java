package solvato;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Rows of random tracks. Rows are removed and inserted by the row index of the table that shows
 * the model, which may be sorted.
 */
public class RandomTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = {"Title", "Artist", "BPM"};
    private static final String[] WORDS = {"Night", "Bass", "Sun", "Drive", "Echo", "Fire", "Blue", "Move"};
    private static final String[] ARTISTS = {"DJ Nova", "Kairo", "The Loops", "Mira", "Octave"};

    private final JTable table;
    private final List<Object[]> rows = new ArrayList<Object[]>();

    public RandomTableModel(JTable table, int rowCount) {
        this.table = table;
        Random random = new Random();
        for (int i = 0; i < rowCount; i++) {
            rows.add(new Object[] {WORDS[random.nextInt(WORDS.length)] + " " + WORDS[random.nextInt(WORDS.length)],
                    ARTISTS[random.nextInt(ARTISTS.length)], Integer.valueOf(80 + random.nextInt(100))});
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 2 ? Integer.class : String.class;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }

    void removeRows(int[] viewRows) {
        int[] modelRows = new int[viewRows.length];
        for (int i = 0; i < viewRows.length; i++) {
            modelRows[i] = table.convertRowIndexToModel(viewRows[i]);
        }
        Arrays.sort(modelRows);
        for (int i = modelRows.length - 1; i >= 0; i--) {
            rows.remove(modelRows[i]);
            fireTableRowsDeleted(modelRows[i], modelRows[i]);
        }
    }

    /**
     * Inserts rows given as text, one line a row and a tab between cells (as a table exports them),
     * before the given view row; a row outside the table appends them. A BPM that is not a number
     * stays empty.
     */
    void insertRows(int viewRow, String text) {
        int row = viewRow >= 0 && viewRow < table.getRowCount() ? table.convertRowIndexToModel(viewRow) : rows.size();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String[] cells = lines[i].split("\t");
            Object[] values = new Object[COLUMNS.length];
            for (int column = 0; column < values.length && column < cells.length; column++) {
                values[column] = cells[column];
            }
            try {
                values[2] = values[2] == null ? null : Integer.valueOf(((String) values[2]).trim());
            } catch (NumberFormatException e) {
                values[2] = null;
            }
            rows.add(row + i, values);
        }
        fireTableRowsInserted(row, row + lines.length - 1);
    }
}
