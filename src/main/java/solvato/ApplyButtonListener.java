package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply: applies the settings of the loaded panels and keeps the window open.
 */
class ApplyButtonListener implements ActionListener {

	ApplyButtonListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		setup.applyAll();
	}
}
