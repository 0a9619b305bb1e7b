package solvato;

import java.util.logging.Level;

/**
 * Lowers the sample speed step by step until it reaches zero or the manager stops the ramp of its sample.
 */
 class RampUpThread extends Thread {
	 RampUpThread(SpeedSyncManager manager, Deck s, SamplePlayer sample) {
		 this.manager = manager;
		 this.song = s;
		 this.sample = sample;
	 }

	 @Override
	 public void run() {
		 // Starts at the deck's speed, pitch 0 giving 100: 101 steps of 6 ms down to speed 0.
		 double actualSpeed = song.getPitchControl().getPitch()+100;
		 while(actualSpeed>=0) {
			 if (manager.runningMap.get(sample)==Boolean.FALSE) {
				 break;
			 }

			 sample.setSpeed(actualSpeed);
			 actualSpeed-=step;
			 try {
				 Thread.sleep(6);
			 } catch(InterruptedException e) {
				 manager.logger.log(Level.WARNING,"",e);
			 }
		 }
	 }

	 double step = 1;
	 final SpeedSyncManager manager;
	 final Deck song;
	 final SamplePlayer sample;
 }
