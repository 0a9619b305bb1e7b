/*
 * A ColorTable that holds a panel reference; its updateUI does no more than ColorTable's own.
 */
package solvato;

class DemoTable extends ColorTable {
    final TableTestPanel panel;

    DemoTable(final TableTestPanel testPanel, int i) {
        super(i);
        panel = testPanel;
    }

    @Override
    public void updateUI() {
        super.updateUI();
    }
}
