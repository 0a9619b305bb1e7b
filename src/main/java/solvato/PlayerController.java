package solvato;

/**
 * Turns the user's input into player actions; the keyboard is one of its inputs.
 */
public class PlayerController {

	private static PlayerController instance;

	private final KeyboardController keyboardController = new KeyboardController();

	public static synchronized PlayerController getInstance() {
		if (instance == null) {
			instance = new PlayerController();
		}
		return instance;
	}

	public KeyboardController getKeyboardController() {
		return keyboardController;
	}
}
