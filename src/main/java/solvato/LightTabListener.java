package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LightTabListener implements ActionListener {

	LightTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the light panel in tabPanels.
		e.setSource(setup.lightTab);
		setup.actionPerformed(e);
	}

}
