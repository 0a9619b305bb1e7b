package solvato;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The column of NavigationItems on the left of a SetupPanel.
 */
public class NavigationBar extends JPanel {

	public NavigationBar() {
		super(new MigLayout("flowy, insets 0 0 0 10", "[fill]", ""));
	}
}
