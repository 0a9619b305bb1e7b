/*
 * Keeps one registry, created when the class loads, holding the two players from setPlayers; each
 * call replaces both at once.
 */
package solvato;

/**
 * The two players the engine runs.
 */
public class PlayerRegistry {

	private static final PlayerRegistry instance = new PlayerRegistry();

	private AudioPlayer player1;

	private AudioPlayer player2;

	public static PlayerRegistry getInstance() {
		return instance;
	}

	public void setPlayers(AudioPlayer player1, AudioPlayer player2) {
		this.player1 = player1;
		this.player2 = player2;
	}
}
