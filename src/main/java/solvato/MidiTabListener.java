package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MidiTabListener implements ActionListener {

	MidiTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		// Rewrites the source so SetupDialog.actionPerformed finds the midi panel in tabPanels.
		e.setSource(setup.midiTab);
		setup.actionPerformed(e);
	}

}
