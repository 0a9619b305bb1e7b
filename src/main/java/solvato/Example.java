package solvato;

import java.awt.Color;

/**
 * Shows the library pieces that no program starts.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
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
                + sync.computeSpeedIncrement(DeckManager.getInstance().getDeck(1), 1) + " ms");
        sync.startRampUp(1, true);
        Thread.sleep(300);
        System.out.println("ramp: speed " + sample.getSpeedPercent() + "%");
        sync.startRampUp(1, false);
        System.out.println("after the ramp: speed " + sample.getSpeedPercent() + "%");
    }
}
