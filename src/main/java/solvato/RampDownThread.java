/*
 * Thread that winds one sample backwards. It puts the sample in scratch mode at playback rate 0,
 * then steps the position back by 30 up to 100 times (3000/30). It stops early once the manager's
 * running flag for that sample is FALSE.
 */
package solvato;

 class RampDownThread extends Thread {
	 RampDownThread(SpeedSyncManager manager, SamplePlayer s) {
		 this.manager = manager;
		 sample = s;
	 }

	 @Override
	 public void run() {
		 sample.setScratchMode(true);
		 sample.setPlaybackRate(0);
		 final int rampInterval = 30; // ms
		 final int rampDuration = 3000; // ms
		 final int iterations = (rampDuration/rampInterval);
		 long samplePosition = sample.getPosition();
		 for (int i=0;i<iterations;i++) {
			 // Works with == because autoboxed false is Boolean.FALSE; a missing entry (null) does
			 // not stop the loop.
			 if (manager.runningMap.get(sample)==Boolean.FALSE) {
				 break;
			 }
			 samplePosition-=(rampInterval);
			 sample.setPosition(samplePosition,1);
			 try {
				 // Each pass sleeps 5 rather than the 30 used as the step size, so the full 100
				 // passes take roughly 500 ms of sleep.
				 Thread.sleep(5);
			 } catch(InterruptedException e) {
				 e.printStackTrace();
			 }
		 }
	 }

	 final SpeedSyncManager manager;
	 final SamplePlayer sample;
 }
