/*
 * Routes the setup frame's close button to closeTabs(true), which cancels loaded panels and
 * disposes the frame.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SetupWindowListener extends WindowAdapter {

	SetupWindowListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void windowClosing(WindowEvent e) {
		setup.closeTabs(true);
	}
}
