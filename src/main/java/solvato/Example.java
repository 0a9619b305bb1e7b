package solvato;

import java.awt.Color;

/**
 * Shows the library pieces that no program starts.
 */
public class Example {

    public static void main(String[] args) {
        Color halfway = new ColorInterpolator().interpolate(Color.BLACK, Color.WHITE, 0.5f);
        System.out.println("black to white at 0.5 = " + halfway);

        SampleWindow window = new SampleWindow(5);
        for (double sample : new double[] {120, 121, 119, 122, 120}) {
            window.addSample(sample);
        }
        System.out.println("mean = " + window.mean() + ", trimmed mean = " + window.trimmedMean());
    }
}
