/*
 * A lazily created singleton that reads and writes application settings in the user's preferences
 * node for this package. Each getter supplies a default when its key is unset, and each setter
 * writes the same key its getter reads. The audio values are plain ints, which AudioPanel uses as
 * combo-box indexes or as a spinner and rate value.
 */
package com.solvato.preferences;

import java.io.File;
import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * The application's settings, kept in the user's java.util.prefs node of this package.
 */
public class SystemPreferences {

    /** The version of this build, until an update stores another. */
    static final String APP_VERSION = "1.0.0";

    private static SystemPreferences instance;
    private static boolean refreshingShortcuts;

    private final Preferences prefs = Preferences.userNodeForPackage(SystemPreferences.class);

    /**
     * Synchronized, so threads that call this for the first time at once still get one shared
     * instance.
     */
    public static synchronized SystemPreferences getInstance() {
        if (instance == null) {
            instance = new SystemPreferences();
        }
        return instance;
    }

    /** Marks the time the shortcuts of the main window are being reloaded. */
    public static void refreshShortcuts(boolean refreshing) {
        refreshingShortcuts = refreshing;
    }

    public String getAppVersion() {
        // This falls back to APP_VERSION until setSolvaToVersion stores another value under the
        // same "appVersion" key.
        return prefs.get("appVersion", APP_VERSION);
    }

    public void setSolvaToVersion(String version) {
        prefs.put("appVersion", version);
    }

    public Locale getLocale() {
        // Only the language is stored, so a locale set as French (Canada) comes back as plain
        // "fr". The default is "en".
        return new Locale(prefs.get("locale", "en"));
    }

    public void setLocale(Locale locale) {
        prefs.put("locale", locale.getLanguage());
    }

    public String getDirectory() {
        // The default is the user.home system property, read at each call while no directory is
        // stored.
        return prefs.get("directory", System.getProperty("user.home"));
    }

    public void setDirectory(String directory) {
        prefs.put("directory", directory);
    }

    public String getPurchaseID() {
        return prefs.get("purchaseId", "");
    }

    public String getSetupCard() {
        return prefs.get("setupCard", null);
    }

    public void setSetupCard(String name) {
        // Preferences.put throws NullPointerException for a null value, so this cannot clear the
        // key. The getter returns null only while the key is unset.
        prefs.put("setupCard", name);
    }

    public String getSamplePlayerLastSample() {
        return prefs.get("samplePlayerLastSample", null);
    }

    public void setSamplePlayerLastSample(File file) {
        // The absolute path is stored, so a relative file is resolved against the working
        // directory at the time of the call.
        prefs.put("samplePlayerLastSample", file.getAbsolutePath());
    }

    public String getLastUserKeyMapping() {
        return prefs.get("lastUserKeyMapping", null);
    }

    public void setLastUserKeyMapping(File file) {
        prefs.put("lastUserKeyMapping", file.getAbsolutePath());
    }

    public int audio_getSoundSystem() {
        // AudioPanel uses this value as an index into its translated sound-system list; the
        // default 0 selects the first entry.
        return prefs.getInt("audio.soundSystem", 0);
    }

    public void audio_setSoundSystem(int value) {
        prefs.putInt("audio.soundSystem", value);
    }

    public int audio_getLatency() {
        // The default 20 equals the initial value of AudioPanel's latency spinner, whose range is
        // 1 to 500.
        return prefs.getInt("audio.latency", 20);
    }

    public void audio_setLatency(int value) {
        prefs.putInt("audio.latency", value);
    }

    public int audio_getMixerQuality() {
        return prefs.getInt("audio.mixerQuality", 1);
    }

    public void audio_setMixerQuality(int value) {
        prefs.putInt("audio.mixerQuality", value);
    }

    public int audio_getTimeStretchingQuality() {
        return prefs.getInt("audio.timeStretchingQuality", 1);
    }

    public void audio_setTimeStretchingQuality(int value) {
        prefs.putInt("audio.timeStretchingQuality", value);
    }

    public int audio_getFrequency() {
        // The default 44100 is the first of the three rates that AudioPanel offers.
        return prefs.getInt("audio.frequency", 44100);
    }

    public void audio_setFrequency(int value) {
        prefs.putInt("audio.frequency", value);
    }
}
