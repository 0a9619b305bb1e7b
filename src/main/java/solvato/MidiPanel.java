package solvato;

/**
 * The MIDI controller tab of the preferences window; it has no settings of its own.
 */
public class MidiPanel extends SetupPanel {
}
