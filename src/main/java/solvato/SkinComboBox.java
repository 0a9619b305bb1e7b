package solvato;

import javax.swing.JComboBox;

/**
 * A combo box of the skinned user interface.
 */
public class SkinComboBox extends JComboBox<Object> {
}
