package solvato;

import javax.swing.JToggleButton;

/**
 * An entry of a NavigationBar; it shows one content of its panel.
 */
public class NavigationItem extends JToggleButton {

	public NavigationItem(String text) {
		super(text);
	}
}
