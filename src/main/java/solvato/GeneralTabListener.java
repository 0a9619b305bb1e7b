package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralTabListener implements ActionListener {

	GeneralTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the general panel in tabPanels.
		e.setSource(setup.generalTab);
		setup.actionPerformed(e);
	}

}
