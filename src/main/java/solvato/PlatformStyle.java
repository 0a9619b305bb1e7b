package solvato;

import javax.swing.UIManager;

/**
 * Tells whether the windows use the platform's own look.
 */
public class PlatformStyle {

	public static boolean isNativeLook() {
		return UIManager.getLookAndFeel().isNativeLookAndFeel();
	}
}
