package solvato;

/**
 * The talkover tab of the preferences window; it has no settings of its own.
 */
public class TalkoverPanel extends SetupPanel {
}
