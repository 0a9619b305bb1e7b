package solvato;

/**
 * The light controller tab of the preferences window; it has no settings of its own.
 */
public class LightPanel extends SetupPanel {

	public LightPanel(SetupDialog setupDialog) {
	}
}
