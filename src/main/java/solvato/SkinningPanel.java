package solvato;

/**
 * The skinning tab of the preferences window; it has no settings of its own.
 */
public class SkinningPanel extends SetupPanel {
}
