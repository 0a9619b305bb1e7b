package solvato;

/**
 * A deck: its index, its playback timer, the song on it and its pitch control.
 */
public class Deck {

    private final int index;
    private final PlaybackTimer timer;
    private final Song song;
    private final PitchControl pitchControl;

    public Deck(int index, PlaybackTimer timer, Song song, PitchControl pitchControl) {
        this.index = index;
        this.timer = timer;
        this.song = song;
        this.pitchControl = pitchControl;
    }

    public int getIndex() {
        return index;
    }

    public PlaybackTimer getTimer() {
        return timer;
    }

    public Song getSong() {
        return song;
    }

    public PitchControl getPitchControl() {
        return pitchControl;
    }
}
