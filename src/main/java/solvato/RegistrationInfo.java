package solvato;

import java.util.prefs.Preferences;

/**
 * The name the program is registered to, as stored with the user's settings (empty when none).
 */
public class RegistrationInfo {

	private static final RegistrationInfo instance = new RegistrationInfo();

	public static RegistrationInfo getInstance() {
		return instance;
	}

	public String getRegisteredName() {
		return Preferences.userNodeForPackage(RegistrationInfo.class).get("registeredName", "");
	}
}
