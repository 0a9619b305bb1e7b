package solvato;

import javax.swing.JCheckBox;

/**
 * A check box that switches a mode on and off.
 */
public class ToggleCheckBox extends JCheckBox {
}
