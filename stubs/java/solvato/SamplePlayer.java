/*
 * Stand-in for the audio engine's sample player: it keeps the player's state (scratch mode,
 * playback rate, position, speed, paused, the loaded sample file, the loop: in and out positions,
 * on/off and range in beats) and plays nothing.
 */
package solvato;

import java.io.File;

public class SamplePlayer extends PlaybackTimer {

    private boolean scratchMode;
    private double playbackRate = 1.0;
    private boolean paused = true;
    private File sample;
    private long loopIn;
    private long loopOut;
    private boolean loopActive;
    private double loopRange = 4;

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

    /** Loads the sample file and moves to its start. */
    public void loadSample(File file) {
        sample = file;
        position = 0;
    }

    /** The loaded sample file, or null. */
    public File getSample() {
        return sample;
    }

    public void setLoopIn(long position) {
        loopIn = position;
    }

    public long getLoopIn() {
        return loopIn;
    }

    public void setLoopOut(long position) {
        loopOut = position;
    }

    public long getLoopOut() {
        return loopOut;
    }

    public void setLoopActive(boolean on) {
        loopActive = on;
    }

    public boolean isLoopActive() {
        return loopActive;
    }

    /** The loop's length in beats. */
    public void setLoopRange(double beats) {
        loopRange = beats;
    }

    public double getLoopRange() {
        return loopRange;
    }
}
