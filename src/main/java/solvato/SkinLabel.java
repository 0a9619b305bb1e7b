package solvato;

import javax.swing.JLabel;

/**
 * A label of the skinned user interface.
 */
public class SkinLabel extends JLabel {
}
