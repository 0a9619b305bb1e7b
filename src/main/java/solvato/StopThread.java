package solvato;

import java.util.logging.Level;

/**
 * Brings the sample to a stop: lowers its speed step by step to zero, then pauses it as state
 * says. Ends early, leaving the sample as it is, once playingMap turns false for the deck.
 */
 class StopThread extends Thread {
	 StopThread(SpeedSyncManager manager, SamplePlayer sample, int deck, boolean state) {
		 this.manager = manager;
		 this.sample = sample;
		 this.deck = deck;
		 this.state = state;
	 }

	 @Override
	 public void run() {
		 double actualSpeed = sample.getSpeedPercent();
		 while(actualSpeed>0) {
			 if (!Boolean.TRUE.equals(manager.playingMap.get(deck))) {
				 return;
			 }
			 actualSpeed = Math.max(0,actualSpeed-1);
			 sample.setSpeed(actualSpeed);
			 try {
				 Thread.sleep(6);
			 } catch(InterruptedException e) {
				 manager.logger.log(Level.WARNING,"",e);
			 }
		 }
		 sample.setPaused(state);
	 }

	 final SpeedSyncManager manager;
	 final SamplePlayer sample;
	 final int deck;
	 final boolean state;
 }
