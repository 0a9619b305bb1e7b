package solvato;

/**
 * A deck's pitch control: the pitch in percent off normal speed (0 plays at speed 100).
 */
public class PitchControl {

    private final double pitch;

    public PitchControl(double pitch) {
        this.pitch = pitch;
    }

    public double getPitch() {
        return pitch;
    }
}
