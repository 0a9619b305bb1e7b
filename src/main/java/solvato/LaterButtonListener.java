/*
 * Closes the restart dialog without restarting when the later button is pressed, which disposes
 * the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LaterButtonListener implements ActionListener {
	final RestartDialog dialog;

	LaterButtonListener(RestartDialog restartDialog) {
		dialog = restartDialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.close();
	}
}
