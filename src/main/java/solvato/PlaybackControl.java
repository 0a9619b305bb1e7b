package solvato;

import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * A timer that runs a playback task; over an ObservableSource it is the source's transport: it
 * re-applies its position to the source on each tick and, while autoRefresh is on, each time the
 * source reports a change.
 */
public class PlaybackControl extends Timer {

    ObservableSource source;
    boolean autoRefresh;
    private int value;

    public PlaybackControl(int ms, ActionListener task) {
        super(ms, task);
    }

    public PlaybackControl(int ms, ObservableSource source) {
        super(ms, null);
        this.source = source;
        addActionListener(new TransportActionListener(this));
        source.addListener(new TransportStateHandler(this));
    }

    /** The position in ms that the control holds the source at. */
    public int getCurrentValue() {
        return value;
    }

    /** Keeps the position and sets the source to it. */
    public void applyValue(int ms) {
        value = ms;
        source.setPosition(ms);
    }
}
