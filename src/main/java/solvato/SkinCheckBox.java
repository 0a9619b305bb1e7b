package solvato;

import javax.swing.JCheckBox;

/**
 * A check box of the skinned user interface.
 */
public class SkinCheckBox extends JCheckBox {
}
