package solvato;

import java.util.logging.Level;

/**
 * Lowers the deck's sample speed step by step to zero and holds it there, while rampMap holds
 * true for the deck.
 */
 class DeckRampThread extends Thread {
	 DeckRampThread(SpeedSyncManager manager, Deck s, int deck, SamplePlayer sample) {
		 this.manager = manager;
		 this.song = s;
		 this.deck = deck;
		 this.sample = sample;
	 }

	 @Override
	 public void run() {
		 double actualSpeed = song.getPitchControl().getPitch()+100;
		 while(Boolean.TRUE.equals(manager.rampMap.get(deck))) {
			 if (actualSpeed>=0) {
				 sample.setSpeed(actualSpeed);
				 actualSpeed-=1;
			 }
			 try {
				 Thread.sleep(6);
			 } catch(InterruptedException e) {
				 manager.logger.log(Level.WARNING,"",e);
			 }
		 }
	 }

	 final SpeedSyncManager manager;
	 final Deck song;
	 final int deck;
	 final SamplePlayer sample;
 }
