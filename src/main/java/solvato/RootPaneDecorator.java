package solvato;

import com.explodingpixels.macwidgets.MacUtils;

import javax.swing.JRootPane;

/**
 * Gives a window the unified title and tool bar of the native look.
 */
public class RootPaneDecorator {

	public static void decorate(JRootPane rootPane) {
		MacUtils.makeWindowLeopardStyle(rootPane);
	}
}
