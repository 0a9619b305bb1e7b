package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * Runs once a beat: puts the deck's sample on the beat grid that starts at the position where the
 * sync began, and follows a change of the deck's speed. Ends its timer once the deck's sync is no
 * longer active or its toggle button is deselected.
 */
 class SyncTask implements ActionListener {
	 SyncTask(SpeedSyncManager imprinter, Deck s, double baseBpm, PlaybackTimer timer, long actualTimerPosition, double speedIncrement, SkinToggleButton toggleButton) {
		 this.manager = imprinter;
		 this.song = s;
		 this.baseBpm = baseBpm;
		 this.timer = timer;
		 this.gridStart = actualTimerPosition;
		 this.speedIncrement = speedIncrement;
		 this.toggleButton = toggleButton;
	 }

	 @Override
	 public void actionPerformed(ActionEvent e) {
		 Timer beatTimer = (Timer)e.getSource();
		 if (!manager.isActive(song.getIndex()) || !toggleButton.isSelected()) {
			 beatTimer.stop();
			 return;
		 }
		 beats++;
		 long beatPosition = gridStart+Math.round(beats*speedIncrement);
		 ((SamplePlayer)timer).setPosition(beatPosition,1);
		 // A new speed starts a new grid at this beat, with the new beat length.
		 if (timer.getSpeedPercent() != baseBpm) {
			 baseBpm = timer.getSpeedPercent();
			 speedIncrement = manager.computeSpeedIncrement(song,1);
			 gridStart = beatPosition;
			 beats = 0;
			 beatTimer.setDelay((int)speedIncrement);
		 }
	 }

	 final SpeedSyncManager manager;
	 final Deck song;
	 final PlaybackTimer timer;
	 final SkinToggleButton toggleButton;
	 double baseBpm;
	 long gridStart;
	 double speedIncrement;
	 int beats;
 }
