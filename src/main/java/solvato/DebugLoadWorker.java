package solvato;

import org.jdesktop.swingworker.SwingWorker;

class DebugLoadWorker extends SwingWorker {
    final DebugLog log;
    final TableTestPanel panel;
    RandomTableModel model;

    DebugLoadWorker(final TableTestPanel testPanel, DebugLog debuglog) {
        panel = testPanel;
        log = debuglog;
    }

    /**
     * Builds a 55000-row random model. done then runs on the event thread, where it sets the model,
     * refreshes the view, stops the log and hides the overlay.
     */
    protected Object doInBackground() {
        log.start("debug");
        model = new RandomTableModel(panel.table, 55000);
        return null;
    }

    @Override
    protected void done() {
        panel.table.setModel(model);
        panel.table.refreshView();
        log.stop(">");
        panel.loadingPanel.setLoading(false);
    }
}
