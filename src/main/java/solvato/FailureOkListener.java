package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the failure report; no new restart attempt follows.
 */
class FailureOkListener implements ActionListener {
	final RestartDialog dialog;

	FailureOkListener(RestartDialog paramRestartDialog) {
		dialog = paramRestartDialog;
	}

	public void actionPerformed(ActionEvent paramActionEvent) {
		dialog.close();
	}
}
