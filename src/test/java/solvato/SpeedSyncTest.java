/*
 * Drives the speed-sync manager against sample decks registered in the shared deck manager. It
 * covers beat lengths derived from the song tempo with speed or pitch, ramps that run on
 * background threads while a flag holds, the sync timer tied to a toggle button, the stop thread,
 * and a playback control that re-applies its value. Asynchronous effects are polled with waitFor.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeedSyncTest {

    SpeedSyncManager m;
    SamplePlayer sample;

    @BeforeEach
    void setUp() {
        // Clearing the static field before getInstance keeps a manager from an earlier test out of
        // this one.
        SpeedSyncManager.instance = null;
        m = SpeedSyncManager.getInstance();
        sample = deck(1, new SamplePlayer(), -3);
    }

    /**
     * Registers a deck at index with the given timer, a Song(120) that yields 500 ms per beat
     * below, and the given pitch, and returns the timer with its own type so tests can drive it.
     */
    static <T extends PlaybackTimer> T deck(int index, T timer, double pitch) {
        DeckManager.getInstance().addDeck(new Deck(index, timer, new Song(120), new PitchControl(pitch)));
        return timer;
    }

    /**
     * Polls up to 300 times at 10 ms, about three seconds, then asserts once more, so a timeout
     * fails with the condition still false.
     */
    static void waitFor(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    @Test
    void beatLengthFollowsSpeedElsePitch() {
        Deck d = DeckManager.getInstance().getDeck(1);
        // With no speed change one beat is 500 ms at 120, and four beats are 2000 ms.
        assertEquals(500.0, m.computeBeatDuration(d, 1));
        assertEquals(2000.0, m.computeBeatDuration(d, 4));
        // Speed 50 halves the tempo, so the beat doubles to 1000 ms.
        sample.setSpeed(50);
        assertEquals(1000.0, m.computeBeatDuration(d, 1));
        // Deck 2 has no speed set but pitchPercent 80, so pitch decides: 500 / 0.8 = 625 ms;
        // setting speed 200 then overrides pitch, giving 500 / 2 = 250 ms.
        SamplePlayer pitched = deck(2, new SamplePlayer() { { pitchPercent = 80; } }, 0);
        assertEquals(625.0, m.computeBeatDuration(DeckManager.getInstance().getDeck(2), 1));
        pitched.setSpeed(200);
        assertEquals(250.0, m.computeBeatDuration(DeckManager.getInstance().getDeck(2), 1));
    }

    @Test
    void rampDownMovesBackUntilStopped() throws Exception {
        SamplePlayer other = deck(2, new SamplePlayer(), 0);
        other.setPosition(10000, 1);
        sample.setPosition(10000, 1);
        // Each deck ramps under its own flag, so stopping deck 1 must leave deck 2 moving back.
        m.startRampDown(1, true);
        m.startRampDown(2, true);
        waitFor(() -> sample.getPosition() < 9900);
        assertTrue(sample.isScratchMode());
        m.startRampDown(1, false);
        long at = sample.getPosition();
        // Position above 7000 shows the ramp stopped on the false flag rather than by running its
        // course.
        assertTrue(at > 10000 - 3000, "the flag ended the ramp early");
        long otherAt = other.getPosition();
        Thread.sleep(30);
        assertEquals(at, sample.getPosition());
        assertFalse(sample.isScratchMode());
        assertEquals(1.0, sample.getPlaybackRate());
        assertTrue(other.getPosition() < otherAt, "the other deck ramps on until its own stop");
        m.startRampDown(2, false);
        assertFalse(other.isScratchMode());
    }

    @Test
    void rampsUpLowerSpeedUntilStoppedThenRestorePitch() throws Exception {
        for (boolean fast : new boolean[] {false, true}) {
            sample.setSpeed(100);
            if (fast) {
                m.startRampUpFast(1, true);
            } else {
                m.startRampUp(1, true);
            }
            waitFor(() -> sample.getSpeedPercent() < 90);
            if (fast) {
                m.startRampUpFast(1, false);
            } else {
                m.startRampUp(1, false);
            }
            // Clearing either ramp's flag sets speed to 97 at once, matching the -3 pitch given in
            // setUp, and 30 ms later it has not moved.
            assertEquals(97.0, sample.getSpeedPercent());
            Thread.sleep(30);
            assertEquals(97.0, sample.getSpeedPercent());
        }
    }

    @Test
    void deckRampRunsWhileItsFlagHolds() throws Exception {
        m.startRampThread(1, true);
        waitFor(() -> sample.getSpeedPercent() < 90);
        m.startRampThread(1, false);
        assertEquals(97.0, sample.getSpeedPercent());
        Thread.sleep(30);
        assertEquals(97.0, sample.getSpeedPercent());
    }

    @Test
    void toggleSyncStartsAndStopsTheBeatTimer() throws Exception {
        SkinToggleButton button = new SkinToggleButton();
        button.setSelected(true);
        m.toggleSync(1, button);
        assertTrue(m.isActive(1));
        // One beat at 120 gives the 500 ms delay, and a tick moves the sample to 500.
        assertEquals(500, m.syncTimer.getDelay());
        waitFor(() -> sample.getPosition() == 500);
        button.setSelected(false);
        m.toggleSync(1, button);
        assertFalse(m.isActive(1));
        waitFor(() -> !m.syncTimer.isRunning());
        // a deselected button alone ends the timer too
        button.setSelected(true);
        m.toggleSync(1, button);
        button.setSelected(false);
        waitFor(() -> !m.syncTimer.isRunning());
        m.stopAll(1);
    }

    @Test
    void stopThreadStopsSampleUnlessStoppedFirst() throws Exception {
        sample.setPaused(false);
        // Left alone, the stop thread brings the sample to speed 0 and pauses it.
        m.startStopThread(1, true);
        waitFor(sample::isPaused);
        assertEquals(0.0, sample.getSpeedPercent());
        sample.setSpeed(100);
        // Unpausing through the manager right after a second start ends that stop partway: speed
        // stays above 0 and steady, the sample plays on and the deck is no longer active.
        m.startStopThread(1, true);
        m.setPaused(1, false);
        double at = sample.getSpeedPercent();
        assertTrue(at > 0);
        Thread.sleep(30);
        assertEquals(at, sample.getSpeedPercent());
        assertFalse(sample.isPaused());
        assertFalse(m.isActive(1));
    }

    @Test
    void transportReappliesOnTickAndOnChangeWithAutoRefresh() throws Exception {
        // pos holds the last position sent to the source; moved fakes an outside change by zeroing
        // it and firing the change event.
        int[] pos = new int[1];
        ObservableSource src = new ObservableSource() {
            public void play() { }
            public void stop() { }
            public void setPosition(int ms) { pos[0] = ms; }
            public void setLevel(int dB) { }
        };
        Runnable moved = () -> {
            pos[0] = 0;
            src.fireChanged();
        };
        // applyValue sets the position at once; a change event re-applies it only while
        // autoRefresh is on, and once started the control re-applies it on its own ticks.
        PlaybackControl control = new PlaybackControl(20, src);
        control.applyValue(1234);
        assertEquals(1234, pos[0]);
        moved.run();
        assertEquals(0, pos[0]);
        control.autoRefresh = true;
        moved.run();
        assertEquals(1234, pos[0]);
        control.autoRefresh = false;
        moved.run();
        control.start();
        try {
            waitFor(() -> pos[0] == 1234);
        } finally {
            control.stop();
        }
    }
}
