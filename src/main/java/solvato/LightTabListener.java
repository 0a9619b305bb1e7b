package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LightTabListener implements ActionListener {

	LightTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		// Rewrites the source so SetupDialog.actionPerformed finds the light panel in tabPanels.
		paramActionEvent.setSource(setup.lightTab);
		setup.actionPerformed(paramActionEvent);
	}

}
