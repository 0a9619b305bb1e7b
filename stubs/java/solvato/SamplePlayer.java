/*
 * Stand-in for the audio engine's sample player: it keeps the player's state (scratch mode,
 * playback rate, position, speed, paused) and plays nothing.
 */
package solvato;

public class SamplePlayer extends PlaybackTimer {

    private boolean scratchMode;
    private double playbackRate = 1.0;
    private boolean paused = true;

    public void setScratchMode(boolean on) {
        scratchMode = on;
    }

    public boolean isScratchMode() {
        return scratchMode;
    }

    public void setPlaybackRate(double rate) {
        playbackRate = rate;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    /** Moves to the position; the second argument is the seek mode, which the stand-in ignores. */
    public void setPosition(long position, int mode) {
        this.position = position;
    }

    public void setSpeed(double percent) {
        speedPercent = percent;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
