package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeymapTabListener implements ActionListener {

	KeymapTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		// Rewrites the source so SetupDialog.actionPerformed finds the keymap panel in tabPanels.
		paramActionEvent.setSource(setup.keymapTab);
		setup.actionPerformed(paramActionEvent);
	}

}
