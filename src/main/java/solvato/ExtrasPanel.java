package solvato;

/**
 * The extras tab of the preferences window; it has no settings of its own.
 */
public class ExtrasPanel extends SetupPanel {

	public ExtrasPanel(SetupDialog setupDialog) {
	}
}
