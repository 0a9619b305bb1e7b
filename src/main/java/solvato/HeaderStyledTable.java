/*
 * A JXTable that puts its custom header UI back in place on every look-and-feel update.
 */
package solvato;

import org.jdesktop.swingx.JXTable;

class HeaderStyledTable extends JXTable {
    final TableTestPanel panel;

    HeaderStyledTable(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    @Override
    public void updateUI() {
         super.updateUI();
        // This runs after super.updateUI, so the custom header UI is the last one installed.
        getTableHeader().setUI(new CustomTableHeaderUI());
    }
}
