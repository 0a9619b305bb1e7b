/*
 * Calls RestartDialog.restart, which disposes the dialog and asks the main frame provider to
 * restart the application.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartButtonListener implements ActionListener {
	final RestartDialog dialog;

	RestartButtonListener(RestartDialog restartDialog) {
		dialog = restartDialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.restart();
	}
}
