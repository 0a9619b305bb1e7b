package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the restart click to the dialog, which disposes itself first.
 */
class RestartButtonListener implements ActionListener {
	final RestartDialog dialog;

	RestartButtonListener(RestartDialog paramRestartDialog) {
		dialog = paramRestartDialog;
	}

	public void actionPerformed(ActionEvent paramActionEvent) {
		dialog.restart();
	}
}
