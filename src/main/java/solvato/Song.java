package solvato;

/**
 * The song loaded on a deck; its tempo in beats per minute.
 */
public class Song {

    private final double bpm;

    public Song(double bpm) {
        this.bpm = bpm;
    }

    public double getBpm() {
        return bpm;
    }
}
