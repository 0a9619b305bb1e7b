package solvato;

/**
 * The mixing tab of the preferences window; it has no settings of its own.
 */
public class MixingPanel extends SetupPanel {
}
