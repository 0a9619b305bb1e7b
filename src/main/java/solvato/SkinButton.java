package solvato;

import javax.swing.JButton;

/**
 * A button of the skinned user interface.
 */
public class SkinButton extends JButton {
}
