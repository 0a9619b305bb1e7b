package com.solvato.midi.vestax.vci100;

import java.util.prefs.Preferences;

/**
 * The controller's settings, kept in the user's java.util.prefs node of this package.
 */
public class MidiPreferences_VestaxConsole {

    private static MidiPreferences_VestaxConsole instance;

    private final Preferences prefs = Preferences.userNodeForPackage(MidiPreferences_VestaxConsole.class);

    public static synchronized MidiPreferences_VestaxConsole getInstance() {
        if (instance == null) {
            instance = new MidiPreferences_VestaxConsole();
        }
        return instance;
    }

    /** The function-button mode of the controller action with this id; 0 when unset. */
    public int getFunctionButtonMode(int actionRefId) {
        return prefs.getInt("functionButtonMode." + actionRefId, 0);
    }

    public void setFunctionButtonMode(int actionRefId, int mode) {
        prefs.putInt("functionButtonMode." + actionRefId, mode);
    }
}
