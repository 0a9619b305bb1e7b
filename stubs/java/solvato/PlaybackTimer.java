/*
 * Stand-in for the audio engine's playback timer: it keeps the playback state (position, speed
 * and pitch in percent, 100 being normal) and plays nothing.
 */
package solvato;

public class PlaybackTimer {

    protected long position;
    protected double speedPercent = 100.0;
    protected double pitchPercent = 100.0;

    public long getPosition() {
        return position;
    }

    public double getSpeedPercent() {
        return speedPercent;
    }

    public double getPitchPercent() {
        return pitchPercent;
    }
}
