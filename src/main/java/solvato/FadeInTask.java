package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * Releases a sample held in scratch mode: on the first tick it leaves scratch mode at the held
 * position with normal rate and its speed (the deck's pitch added) back to normal, plays on when
 * on is true, clears the deck's state and ends its timer.
 */
 class FadeInTask implements ActionListener {
	 FadeInTask(SpeedSyncManager manager, Deck s, int[] actualSpeed, boolean on, long[] actualSamplePos, SamplePlayer sample) {
		 this.manager = manager;
		 this.song = s;
		 this.actualSpeed = actualSpeed;
		 this.on = on;
		 this.actualSamplePos = actualSamplePos;
		 this.sample = sample;
	 }

	 @Override
	 public void actionPerformed(ActionEvent e) {
		 ((Timer)e.getSource()).stop();
		 sample.setPosition(actualSamplePos[0],1);
		 sample.setScratchMode(false);
		 sample.setPlaybackRate(1);
		 sample.setSpeed(actualSpeed[0]+song.getPitchControl().getPitch());
		 sample.setPaused(!on);
		 manager.stateMap.put(song.getIndex(),false);
	 }

	 final SpeedSyncManager manager;
	 final Deck song;
	 final int[] actualSpeed;
	 final boolean on;
	 final long[] actualSamplePos;
	 final SamplePlayer sample;
 }
