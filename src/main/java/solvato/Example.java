/*
 * Runs library pieces that no program starts and prints what they give: a colour halfway from
 * black to white, a sample window's plain and trimmed mean, a beat length and a speed ramp on deck
 * 1, and a controller's slot 5 action over a sample player panel. The stored last-sample
 * preference is read first and put back at the end, so the run leaves it as it found it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

/**
 * Shows the library pieces that no program starts.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Color halfway = new ColorInterpolator().interpolate(Color.BLACK, Color.WHITE, 0.5f);
        System.out.println("black to white at 0.5 = " + halfway);

        SampleWindow window = new SampleWindow(5);
        for (double sample : new double[] {120, 121, 119, 122, 120}) {
            window.addSample(sample);
        }
        System.out.println("mean = " + window.mean() + ", trimmed mean = " + window.trimmedMean());

        SamplePlayer sample = new SamplePlayer();
        DeckManager.getInstance().addDeck(new Deck(1, sample, new Song(120), new PitchControl(0)));
        SpeedSyncManager sync = SpeedSyncManager.getInstance();
        System.out.println("one beat at 120 BPM = "
                + sync.computeBeatDuration(DeckManager.getInstance().getDeck(1), 1) + " ms");
        sync.startRampUp(1, true);
        // The pause lets the ramp started just before run for 300 ms before the sample's speed is
        // read.
        Thread.sleep(300);
        System.out.println("ramp: speed " + sample.getSpeedPercent() + "%");
        sync.startRampUp(1, false);
        System.out.println("after the ramp: speed " + sample.getSpeedPercent() + "%");

        // a controller's slot 5 handler (function-button mode 0 unless stored) over a sample player
        // holding five samples; the stored last sample is put back afterwards
        Preferences prefs = Preferences.userNodeForPackage(SystemPreferences.class);
        String lastSample = prefs.get("samplePlayerLastSample", null);
        File dir = Files.createTempDirectory("samples").toFile();
        // Registered before the files, so on exit it is deleted after them, once it is empty
        // again.
        dir.deleteOnExit();
        for (int i = 1; i <= 5; i++) {
            File file = new File(dir, "sample" + i + ".wav");
            Files.write(file.toPath(), new byte[1]);
            file.deleteOnExit();
        }
        SystemPreferences.getInstance().setSamplePlayerLastSample(new File(dir, "sample1.wav"));
        SamplePlayerPanel samples = new SamplePlayerPanel();
        ControllerPanel controller = new ControllerPanel(samples);
        // The last argument, 1, is the id of the mapping entry under which the function-button
        // mode is looked up.
        controller.getControllerActions().get(ControllerActionId.ACTION_SP_SLOT5_ON).execute(new ControllerEvent(), 1);
        System.out.println("controller slot 5 on: " + samples.player.getSample().getName()
                + (samples.player.isPaused() ? " stopped" : " playing"));
        // With no stored value before the run, the key is removed rather than left pointing at
        // sample1.wav.
        if (lastSample == null) {
            prefs.remove("samplePlayerLastSample");
        } else {
            prefs.put("samplePlayerLastSample", lastSample);
        }
    }
}
