/*
 * Builds the audio tab from translated labels and option lists, then shows the stored values in
 * its widgets. apply writes the widget values and adds to changed whether any of them differed
 * from what was stored. commit applies, then returns and clears that flag, so a change made by an
 * earlier apply is still reported. cancel reloads the stored values into the widgets. init must
 * run before the other methods because it creates the widgets they use.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

/**
 * The audio tab: the engine settings that SetupDialog.startApp hands to the engine. They take
 * effect on the next start, so a commit that changed one asks for a restart.
 */
public class AudioPanel extends SetupPanel {

	protected ResourceProvider translator = ResourceProvider.getInstance();

	private JComboBox<String> soundSystemBox;

	private JSpinner latencySpinner;

	private JComboBox<String> mixerQualityBox;

	private JComboBox<String> timeStretchingBox;

	private JComboBox<Integer> frequencyBox;

	/** A setting was stored since the last commit. */
	private boolean changed;

	/**
	 * The dialog argument is not kept. The widgets are created only in init, so calling apply or
	 * cancel before init throws NullPointerException.
	 */
	public AudioPanel(SetupDialog setupDialog) {
	}

	@Override
	protected void init() {
		super.init();
		// The options come from one translated text split at "|". The stored index selects among
		// them, so their order must be the same in every translation.
		soundSystemBox = new JComboBox<String>(
				translator.getText("setup/audio/soundsystems").split("\\|"));
		// The initial value 20, minimum 1, maximum 500 and step 1; showStored then overwrites the
		// value.
		latencySpinner = new JSpinner(new SpinnerNumberModel(20, 1, 500, 1));
		String[] qualities = translator.getText("setup/audio/qualities").split("\\|");
		mixerQualityBox = new JComboBox<String>(qualities);
		// Both boxes are built from one label array, but each has its own model and selection.
		timeStretchingBox = new JComboBox<String>(qualities);
		frequencyBox = new JComboBox<Integer>(new Integer[] { 44100, 48000, 96000 });
		SetupContentPanel content = new SetupContentPanel(this, this);
		content.setLayout(new MigLayout("", "[][fill]", ""));
		addRow(content, translator.getText("setup/audio/l_soundsystem"), soundSystemBox);
		addRow(content, translator.getText("setup/audio/l_latency"), latencySpinner);
		addRow(content, translator.getText("setup/audio/l_mixerquality"), mixerQualityBox);
		addRow(content, translator.getText("setup/audio/l_timestretching"), timeStretchingBox);
		addRow(content, translator.getText("setup/audio/l_frequency"), frequencyBox);
		showStored();
		showContent(content);
	}

	private void addRow(SetupContentPanel content, String label, JComponent field) {
		content.add(new JLabel(label));
		content.add(field, "wrap");
	}

	private void showStored() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		// setSelectedIndex throws IllegalArgumentException for an index outside the list, for
		// example a stored 3 when the translation gives three entries.
		soundSystemBox.setSelectedIndex(prefs.audio_getSoundSystem());
		latencySpinner.setValue(prefs.audio_getLatency());
		mixerQualityBox.setSelectedIndex(prefs.audio_getMixerQuality());
		timeStretchingBox.setSelectedIndex(prefs.audio_getTimeStretchingQuality());
		// When the stored rate is not in the list, for example 22050, this non-editable box keeps
		// its previous selection.
		frequencyBox.setSelectedItem(prefs.audio_getFrequency());
	}

	@Override
	public void apply() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		int soundSystem = soundSystemBox.getSelectedIndex();
		// The spinner holds an Integer because its number model was built from int arguments.
		int latency = (Integer) latencySpinner.getValue();
		int mixerQuality = mixerQualityBox.getSelectedIndex();
		int timeStretching = timeStretchingBox.getSelectedIndex();
		int frequency = (Integer) frequencyBox.getSelectedItem();
		// The comparison must run before the writes below, because comparing after them would
		// always find equal values and report no change.
		changed |= soundSystem != prefs.audio_getSoundSystem()
				|| latency != prefs.audio_getLatency()
				|| mixerQuality != prefs.audio_getMixerQuality()
				|| timeStretching != prefs.audio_getTimeStretchingQuality()
				|| frequency != prefs.audio_getFrequency();
		prefs.audio_setSoundSystem(soundSystem);
		prefs.audio_setLatency(latency);
		prefs.audio_setMixerQuality(mixerQuality);
		prefs.audio_setTimeStretchingQuality(timeStretching);
		prefs.audio_setFrequency(frequency);
	}

	/**
	 * Stores the settings; true when one changed since the last commit.
	 */
	@Override
	public boolean commit() {
		apply();
		boolean result = changed;
		// Cleared here so that the next commit reports only the changes made after this one.
		changed = false;
		return result;
	}

	@Override
	public void cancel() {
		// Only the widgets are reset. The changed flag stays set, so values applied before the
		// cancel still count at the next commit.
		showStored();
	}
}
