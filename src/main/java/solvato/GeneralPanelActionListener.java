/*
 * Forwards any action event to the owning user-interface panel's applySelection and ignores the
 * event's contents.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralPanelActionListener implements ActionListener {

	GeneralPanelActionListener(UserInterfacePanel panel) {
		owner = panel;
	}

	final UserInterfacePanel owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.applySelection();
	}

}
