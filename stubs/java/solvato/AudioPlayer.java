/*
 * Stand-in for the audio engine and its licence server: it keeps the engine settings and the
 * player numbers and plays nothing. The licence server always refuses the registration, so no
 * licensed feature is ever enabled.
 */
package solvato;

import java.util.logging.Logger;

public class AudioPlayer {

	private static final Logger logger = Logger.getLogger(AudioPlayer.class.getName());

	/** The licence server's answer; the stand-in server refuses every registration. */
	private static boolean registered;

	private static int soundSystem;

	private static int latency;

	private static int mixerQuality;

	private static int timeStretchingQuality;

	private static int frequency;

	private final int number;

	public AudioPlayer(int number) {
		this.number = number;
	}

	public static void register(String name, String purchaseId) {
		registered = false;
		logger.info("Registration of '" + name + "' refused by the licence server");
	}

	public static boolean isFeatureEnabled(int feature) {
		return registered;
	}

	public static void setSoundSystem(int value) {
		soundSystem = value;
	}

	public static void setLatency(int value) {
		latency = value;
	}

	public static void setMixerQuality(int value) {
		mixerQuality = value;
	}

	public static void setTimeStretchingQuality(int value) {
		timeStretchingQuality = value;
	}

	public static void setFrequency(int value) {
		frequency = value;
	}

	public static void startup() {
		logger.info("Engine started: sound system " + soundSystem + ", latency " + latency
				+ ", mixer quality " + mixerQuality + ", time stretching quality "
				+ timeStretchingQuality + ", frequency " + frequency);
	}
}
