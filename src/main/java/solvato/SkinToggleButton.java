package solvato;

import javax.swing.JToggleButton;

/**
 * A toggle button of the skinned user interface.
 */
public class SkinToggleButton extends JToggleButton {
}
