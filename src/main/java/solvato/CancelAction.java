package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Esc in the preferences window: discards the edits of the loaded panels and closes the window.
 */
class CancelAction extends AbstractAction {

	CancelAction(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		setup.closeTabs(true);
	}
}
