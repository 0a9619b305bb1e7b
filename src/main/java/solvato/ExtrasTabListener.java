/*
 * Forwards a tab-bar click to SetupDialog.actionPerformed, first changing the event source to the
 * extras button, because that handler looks up its panel by the source.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExtrasTabListener implements ActionListener {

	ExtrasTabListener(SetupDialog setupDialog) {
		setup = setupDialog;
	}

	final SetupDialog setup;

	@Override
	public void actionPerformed(ActionEvent e) {
		e.setSource(setup.extrasTab);
		setup.actionPerformed(e);
	}

}
