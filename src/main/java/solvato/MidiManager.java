package solvato;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

/**
 * The MIDI devices the application can take input from (controllers that send MIDI).
 */
public class MidiManager {

	private static final MidiManager instance = new MidiManager();

	private Logger logger = Logger.getLogger(getClass().getName());

	private final Map<String, MidiDevice> inputDevices = new LinkedHashMap<String, MidiDevice>();

	public static MidiManager getInstance() {
		return instance;
	}

	/**
	 * Looks up the MIDI devices that are there now; sequencers and synthesizers are not inputs.
	 */
	public synchronized void scanDevices() {
		inputDevices.clear();
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			try {
				MidiDevice device = MidiSystem.getMidiDevice(info);
				if (device.getMaxTransmitters() != 0 && !(device instanceof Sequencer)
						&& !(device instanceof Synthesizer)) {
					inputDevices.put(info.getName(), device);
				}
			} catch (MidiUnavailableException e) {
				logger.warning("MIDI device " + info.getName() + " unavailable: " + e);
			}
		}
		logger.info("MIDI input devices: " + inputDevices.keySet());
	}

	/**
	 * @return the input device of that name found by the last scan, or null
	 */
	public synchronized MidiDevice getInputDevice(String name) {
		return inputDevices.get(name);
	}
}
