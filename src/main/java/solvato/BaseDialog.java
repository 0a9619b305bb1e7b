package solvato;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * An application-modal dialog that asks whether to restart the application.
 */
public abstract class BaseDialog extends JDialog {

	public BaseDialog() {
		super((Window) null, Dialog.ModalityType.APPLICATION_MODAL);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/** Closes the dialog without restarting. */
	public abstract void close();

	/** Closes the dialog and restarts the application. */
	public abstract void restart();
}
