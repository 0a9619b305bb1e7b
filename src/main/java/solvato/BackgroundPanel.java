package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel that paints an image over its whole area behind its children.
 */
class BackgroundPanel extends JPanel {

	private final Image image;

	BackgroundPanel(SetupDialog setupDialog, Image image) {
		this.image = image;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}
}
