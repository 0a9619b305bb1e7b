package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK: commits the loaded panels and closes the window.
 */
class OkButtonListener implements ActionListener {

	OkButtonListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		setup.commitTabs(true);
	}
}
