package solvato;

import javax.swing.JButton;

/**
 * A button showing an icon of the skinned user interface.
 */
public class SkinIconButton extends JButton {
}
