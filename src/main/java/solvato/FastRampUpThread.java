package solvato;

import java.util.logging.Level;

/**
 * RampUpThread with bigger steps: lowers the sample speed by 5 a step until it reaches zero or
 * the manager stops running.
 */
 class FastRampUpThread extends Thread {
	 FastRampUpThread(SpeedSyncManager imprinter, Deck s, SamplePlayer sample) {
		 this.manager = imprinter;
		 this.song = s;
		 this.sample = sample;
	 }

	 @Override
	 public void run() {
		 double actualSpeed = song.getPitchControl().getPitch()+100;
		 while(actualSpeed>=0) {
			 if (manager.running==false) {
				 break;
			 }

			 sample.setSpeed(actualSpeed);
			 actualSpeed-=5;
			 try {
				 Thread.sleep(6);
			 } catch(InterruptedException e) {
				 manager.logger.log(Level.WARNING,"",e);
			 }
		 }
	 }

	 final SpeedSyncManager manager;
	 final Deck song;
	 final SamplePlayer sample;
 }
