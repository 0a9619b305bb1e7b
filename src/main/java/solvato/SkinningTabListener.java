package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SkinningTabListener implements ActionListener {

	SkinningTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the skinning panel in tabPanels.
		e.setSource(setup.skinningTab);
		setup.actionPerformed(e);
	}

}
