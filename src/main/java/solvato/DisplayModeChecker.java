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
		
		
		for (DisplayMode f : dms) {
			if (f.getWidth() == ideal.getWidth()) {
				if (f.getHeight() == ideal.getHeight()) {
					if (f.getBitDepth() == ideal.getBitDepth()) {
						dm = f;
						
					}
				}
			}
		}
	}

}
