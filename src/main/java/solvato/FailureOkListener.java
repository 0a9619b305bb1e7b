/*
 * Closes the restart dialog when the OK button of its failure view is pressed; close disposes the
 * dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FailureOkListener implements ActionListener {
	final RestartDialog dialog;

	FailureOkListener(RestartDialog restartDialog) {
		dialog = restartDialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.close();
	}
}
