/*
 * Singleton that runs per-deck timing work for sample players: ramp threads, a deck ramp thread, a
 * stop thread, a beat-length sync timer and a fade-in timer. Each start path stores a flag in a
 * shared map before launching its thread or timer. Each stop path sets that flag to false and then
 * joins the thread, so the worker can see the flag and exit before the manager restores speed or
 * rate. The maps are keyed either by SamplePlayer or by deck index, and a stop call expects a
 * matching earlier start.
 */
package solvato;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Beat Sync Manager.
 */
public class SpeedSyncManager {

	// singleton instance
	public static SpeedSyncManager instance;

	/**
	 * Package-visible so the ramp threads can log through the same logger.
	 */
	Logger logger=Logger.getLogger(getClass().getName());

	/**
	 * Holds only the most recent sync timer; each startSync call replaces it.
	 */
	PlaybackControl syncTimer;
	PlaybackControl fadeInTimer;
	/**
	 * Deck index to whether beat sync is on; isActive treats a missing entry as off.
	 */
	HashMap activeMap=new HashMap<>();
	/**
	 * Deck index to the running flag of that deck's DeckRampThread, which is stored in threadMap.
	 */
	HashMap rampMap=new HashMap<>();
	private HashMap threadMap=new HashMap<>();
	/**
	 * Deck index to the flag that stopAll sets to false before joining that deck's stop thread.
	 */
	HashMap playingMap=new HashMap<>();
	private HashMap stopThreadMap=new HashMap<>();
	/**
	 * Keyed by SamplePlayer rather than deck index; the ramp threads poll it and stop once they
	 * read FALSE.
	 */
	HashMap runningMap=new HashMap<>();
	/**
	 * SamplePlayer to its latest ramp thread; a stop call joins only the thread stored here.
	 */
	private HashMap rampThreadMap=new HashMap<>();
	/**
	 * Deck index to fade-in state, set to false and then true by startFadeIn.
	 */
	HashMap stateMap=new HashMap<>();

	/**
	 * get singleton instance
	 */
	public static SpeedSyncManager getInstance() {
		// Created lazily on the first call.
		if (instance==null) {
			instance=new SpeedSyncManager();
		}
		return instance;
	}

	/**
	 * constructor
	 */
	private SpeedSyncManager() {
		// private constructor
	}


	/**
	 * Duration of the given number of beats in milliseconds, based on the song BPM scaled by the timer's speed.
	 */
	public double computeBeatDuration(Deck song,int nthBeat)
	{
		PlaybackTimer timer = song.getTimer();
		double baseBpm = song.getSong().getBpm();
		double realBpm = baseBpm;
		// Speed percent takes priority, and pitch percent counts only when speed is exactly 100.
		// For example, 120 BPM at speed 110 gives 132 BPM, so one beat lasts 60000/132 ≈ 454.5 ms
		// and nthBeat=4 gives about 1818 ms.
		if (timer.getSpeedPercent() != 100.0) {
			realBpm = timer.getSpeedPercent()/100.0*baseBpm;
		} else if (timer.getPitchPercent() != 100.0) {
			realBpm = timer.getPitchPercent()/100.0*baseBpm;
		}
		// Double division, so a base BPM of 0 yields Infinity rather than an exception.
		return 60000.0/realBpm*nthBeat;
	}


	/**
	 * on=true starts a RampDownThread for the deck's sample; on=false stops it, waits for it, then
	 * restores normal playback.
	 */
	public void startRampDown(int deck, boolean on) {

		// The deck's timer must be a SamplePlayer, otherwise this cast throws ClassCastException.
		final SamplePlayer sample=(SamplePlayer)DeckManager.getInstance().getDeck(deck).getTimer();
		if (on) {
			// Each deck's sample has its own running flag and ramp thread.
			runningMap.put(sample,true);
			Thread rampThread=new RampDownThread(this, sample);
			rampThreadMap.put(sample,rampThread);
			rampThread.start();
		}  else {
			runningMap.put(sample,false);
			// Expects an earlier call with on=true, since that deck's ramp thread is joined here.
			try {
				((Thread)rampThreadMap.get(sample)).join();
			} catch(InterruptedException e) {
				logger.log(Level.WARNING,"",e);
			}
			// Runs after the join, so the ramp thread can no longer move the position once normal
			// rate 1 is back.
			sample.setScratchMode(false);
			sample.setPlaybackRate(1);
		}
	}


	/**
	 * Same start/stop pattern as the ramp-down, using a RampUpThread and restoring speed instead
	 * of scratch mode.
	 */
	public void startRampUp(int deck, boolean on) {
		final Deck song=DeckManager.getInstance().getDeck(deck);
		final SamplePlayer sample=(SamplePlayer)song.getTimer();
		if (on) {
			runningMap.put(sample,true);
			Thread rampThread=new RampUpThread(this, song, sample);
			rampThreadMap.put(sample,rampThread);
			rampThread.start();
		}  else {
			runningMap.put(sample,false);
			try {
				((Thread)rampThreadMap.get(sample)).join();
			} catch(InterruptedException e) {
				logger.log(Level.WARNING,"",e);
			}
			// Restores the deck's normal speed as pitch plus 100; for example, pitch -4 gives 96.
			sample.setSpeed(song.getPitchControl().getPitch()+100);
		}
	}


	/**
	 * Same as startRampUp except that it launches a FastRampUpThread.
	 */
	public void startRampUpFast(int deck, boolean on) {
		final Deck song=DeckManager.getInstance().getDeck(deck);
		final SamplePlayer sample=(SamplePlayer)song.getTimer();
		if (on) {
			runningMap.put(sample,true);
			Thread rampThread=new FastRampUpThread(this, song, sample);
			rampThreadMap.put(sample,rampThread);
			rampThread.start();
		}  else {
			runningMap.put(sample,false);
			try {
				((Thread)rampThreadMap.get(sample)).join();
			} catch(InterruptedException e) {
				logger.log(Level.WARNING,"",e);
			}
			sample.setSpeed(song.getPitchControl().getPitch()+100);
		}
	}


	/**
	 * Freezes the sample in scratch mode at rate 0, then starts a fade-in timer built with 1000
	 * and a FadeInTask.
	 */
	private void startFadeIn(int deck,boolean on) {
		stateMap.put(deck,false);
		final Deck song=DeckManager.getInstance().getDeck(deck);
		final SamplePlayer sample=(SamplePlayer)song.getTimer();
		sample.setScratchMode(true);
		sample.setPlaybackRate(0);
		// One-element arrays serve as mutable holders for position and speed, which start at the
		// current position and 100.
		final long[] actualSamplePos={sample.getPosition()};
		final int[] actualSpeed={100};
		fadeInTimer=new PlaybackControl(1*1000,new FadeInTask(this, song, actualSpeed, on, actualSamplePos, sample));
		stateMap.put(song.getIndex(),true);
		fadeInTimer.start();
	}


	/**
	 * Always stops the deck's stop thread and sync first, then restarts sync only if the button is
	 * selected, so deselecting just stops.
	 */
	public void toggleSync(int deck,SkinToggleButton button) {
		final Deck song=DeckManager.getInstance().getDeck(deck);
		stopAll(song.getIndex());
		if (button.isSelected()) {
			startSync(button,song);
		}
	}

	/**
	 * stops the stop thread and the sync of the deck
	 */
	public void stopAll(int deck) {
		// Cleared before the join so the stop thread can see the flag and finish; a deck without a
		// stop thread skips the join.
		playingMap.put(deck,false);
		try {
			if (stopThreadMap.get(deck)!=null) {
				((Thread)stopThreadMap.get(deck)).join();
			}

		} catch(InterruptedException e) {
			logger.log(Level.WARNING,"",e);
		}

		activeMap.put(deck,false);
	}


	/**
	 * Stops the deck's stop thread and sync before the sample is paused or resumed.
	 */
	public void setPaused(int deck, boolean state) {
		Deck song=DeckManager.getInstance().getDeck(deck);
		SamplePlayer sample=(SamplePlayer)song.getTimer();
		stopAll(deck);
		sample.setPaused(state);
	}


	/**
	 * Records the speed, one beat's length and the timer position at this moment and hands them to
	 * a SyncTask. The timer is built with the beat length truncated to an int, for example 454.5
	 * becomes 454.
	 */
	private void startSync(final SkinToggleButton toggleButton,Deck song) {

		final PlaybackTimer timer = song.getTimer();
		final double baseSpeed = timer.getSpeedPercent();
		final double beatDuration=computeBeatDuration(song,1);
		final long actualTimerPosition=timer.getPosition();
		syncTimer=new PlaybackControl((int)beatDuration,new SyncTask(this, song, baseSpeed, timer, actualTimerPosition, beatDuration, toggleButton));
		// Marked active before the timer starts, so isActive already reports true when the first
		// task run happens.
		activeMap.put(song.getIndex(),true);
		syncTimer.start();
	}


	/**
	 * is sync active for the deck?
	 */
	public boolean isActive(int deck) {
		// A deck that was never synced has no entry and reports false.
		if (activeMap.get(deck)==null) {
			return false;
		}  else {
			return(Boolean)activeMap.get(deck);
		}
	}


	/**
	 * starts or stops the ramp thread of the deck
	 */
	public void startRampThread(int deck,boolean state) {
		// state=true starts a DeckRampThread for the deck; state=false clears its flag, joins it
		// and restores the speed to pitch plus 100.
		final Deck song=DeckManager.getInstance().getDeck(deck);
		final SamplePlayer sample=(SamplePlayer)song.getTimer();
		if (state) {
			rampMap.put(deck,true);
			Thread thread=new DeckRampThread(this, song, deck, sample);
			thread.start();
			threadMap.put(deck,thread);
		}  else {
			rampMap.put(deck,false);
			try {
				((Thread)threadMap.get(deck)).join();
			} catch(InterruptedException e) {
				logger.log(Level.WARNING,"",e);
			}
			sample.setSpeed(song.getPitchControl().getPitch()+100);
		}
	}


	/**
	 * Ends any running stop thread and sync for the deck before starting a fresh StopThread.
	 */
	public void startStopThread(int deck,boolean state) {
		final SamplePlayer sample=(SamplePlayer)DeckManager.getInstance().getDeck(deck).getTimer();
		stopAll(deck);

		Thread thread=new StopThread(this, sample, deck, state);
		// Set to true after stopAll has set it to false and before start, so the new thread begins
		// with its flag on.
		playingMap.put(deck,true);
		thread.start();
		stopThreadMap.put(deck,thread);
	}

}
