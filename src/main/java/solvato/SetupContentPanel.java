package solvato;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

/**
 * Content of a SetupPanel. Enabling or disabling it does the same to all it holds.
 */
public class SetupContentPanel extends JPanel {

	/**
	 * @param panel the panel that shows this content
	 * @param settings the panel whose settings it edits
	 */
	public SetupContentPanel(SetupPanel panel, SetupPanel settings) {
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAllEnabled(this, enabled);
	}

	private static void setAllEnabled(Container container, boolean enabled) {
		for (Component child : container.getComponents()) {
			child.setEnabled(enabled);
			if (child instanceof Container) {
				setAllEnabled((Container) child, enabled);
			}
		}
	}
}
