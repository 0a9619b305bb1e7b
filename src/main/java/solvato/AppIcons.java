package solvato;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * The application's icon in the sizes that ship (/res/pics/icons/app_SIZE.png).
 */
public class AppIcons {

	/**
	 * @return the icon of that size, or null when none ships
	 */
	public static Image getAppIcon(int size) {
		URL url = AppIcons.class.getResource("/res/pics/icons/app_" + size + ".png");
		try {
			return url == null ? null : ImageIO.read(url);
		} catch (IOException e) {
			Logger.getLogger(AppIcons.class.getName()).warning("Icon not readable: " + e);
			return null;
		}
	}
}
