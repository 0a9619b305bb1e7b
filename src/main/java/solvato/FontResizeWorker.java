/*
 * A worker with no background work. Its done runs on the event thread, hides the loading overlay
 * and gives the table font a random size of at least 12.
 */
package solvato;

import org.jdesktop.swingworker.SwingWorker;

class FontResizeWorker extends SwingWorker {
    final TableTestPanel panel;

    FontResizeWorker(final TableTestPanel testPanel) {
        panel = testPanel;
    }

    @Override
    protected Object doInBackground() {
        return null;
    }

    @Override
    protected void done() {
        panel.loadingPanel.setLoading(false);
        // The result lies in [0, 30). For example, random 0.00253 gives 25.3 and is kept, while
        // 0.0005 gives 5, which the next check raises to 12.
        float x = (float) (Math.random()*10000 % 30);
        if(x < 12) {
            x = 12;
        }
        panel.table.setFont(panel.table.getFont().deriveFont(x));
    }
}
