package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioTabListener implements ActionListener {

	AudioTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the audio panel in tabPanels.
		e.setSource(setup.audioTab);
		setup.actionPerformed(e);
	}

}
