package com.solvato.preferences.midi;

import java.util.prefs.Preferences;

import javax.sound.midi.MidiDevice;

/**
 * The MIDI settings, kept in the user's java.util.prefs node of this package: the mapping class
 * and the input device's name ("none" when there is no device).
 */
public class MidiPreferences {

	private static final MidiPreferences instance = new MidiPreferences();

	private final Preferences prefs = Preferences.userNodeForPackage(MidiPreferences.class);

	public static MidiPreferences getInstance() {
		return instance;
	}

	public void setMidiMapping(Class<?> mapping) {
		prefs.put("mapping", mapping.getName());
	}

	public void setMidiInputDevice(MidiDevice device) {
		prefs.put("inputDevice", device == null ? "none" : device.getDeviceInfo().getName());
	}
}
