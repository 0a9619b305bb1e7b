/*
 * Searches the default screen's display modes for one with an 800×600 size and 32-bit depth. The
 * refresh rate is not compared, and because later matches overwrite earlier ones, the last match
 * wins.
 */
package solvato;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class DisplayModeChecker {
	
	public static void checkDisplayMode(String[] args) {

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();

		DisplayMode[] dms = gd.getDisplayModes();
		
		DisplayMode ideal = new DisplayMode(800, 600, 32, 85);
		
		DisplayMode dm = null;
		
		
		for (DisplayMode mode : dms) {
			if (mode.getWidth() == ideal.getWidth()) {
				if (mode.getHeight() == ideal.getHeight()) {
					if (mode.getBitDepth() == ideal.getBitDepth()) {
						dm = mode;
						
					}
				}
			}
		}
	}

}
