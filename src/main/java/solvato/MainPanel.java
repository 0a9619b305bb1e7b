package solvato;

import javax.swing.JPanel;

/**
 * The main window's panel. After the shortcuts change it is redrawn, so the shortcut hints it
 * shows are current.
 */
public class MainPanel extends JPanel {

	public void updateShortcuts() {
		revalidate();
		repaint();
	}
}
