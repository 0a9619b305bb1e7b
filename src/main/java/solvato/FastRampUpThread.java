package solvato;

/**
 * RampUpThread with bigger steps: lowers the sample speed by 5 a step until it reaches zero or
 * the manager stops the ramp of its sample.
 */
 class FastRampUpThread extends RampUpThread {
	 FastRampUpThread(SpeedSyncManager manager, Deck s, SamplePlayer sample) {
		 super(manager, s, sample);
		 step = 5;
	 }
 }
