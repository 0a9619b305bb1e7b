package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeymapTabListener implements ActionListener {

	KeymapTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the keymap panel in tabPanels.
		e.setSource(setup.keymapTab);
		setup.actionPerformed(e);
	}

}
