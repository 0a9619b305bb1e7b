package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MixingTabListener implements ActionListener {

	MixingTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the mixing panel in tabPanels.
		e.setSource(setup.mixingTab);
		setup.actionPerformed(e);
	}

}
