package solvato;

import javax.swing.JToggleButton;

/**
 * A tab of the preferences window; its name is the card name that is stored for the next start.
 */
public class NavigationButton extends JToggleButton {

	public NavigationButton(String text, String name) {
		super(text);
		setName(name);
	}
}
