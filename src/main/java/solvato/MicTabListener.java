package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MicTabListener implements ActionListener {

	MicTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the mic panel in tabPanels.
		e.setSource(setup.micTab);
		setup.actionPerformed(e);
	}

}
