package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel: discards the edits of the loaded panels and closes the window.
 */
class CancelButtonListener implements ActionListener {

	CancelButtonListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		setup.closeTabs(true);
	}
}
