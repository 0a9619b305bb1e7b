package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Only disposes the dialog; the application keeps running without restarting.
 */
class LaterButtonListener implements ActionListener {
	final RestartDialog dialog;

	LaterButtonListener(RestartDialog paramRestartDialog) {
		dialog = paramRestartDialog;
	}

	public void actionPerformed(ActionEvent paramActionEvent) {
		dialog.close();
	}
}
