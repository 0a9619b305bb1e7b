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
	 SyncTask(SpeedSyncManager manager, Deck s, double baseSpeed, PlaybackTimer timer, long actualTimerPosition, double beatDuration, SkinToggleButton toggleButton) {
		 this.manager = manager;
		 this.song = s;
		 this.baseSpeed = baseSpeed;
		 this.timer = timer;
		 this.gridStart = actualTimerPosition;
		 this.beatDuration = beatDuration;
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
		 long beatPosition = gridStart+Math.round(beats*beatDuration);
		 ((SamplePlayer)timer).setPosition(beatPosition,1);
		 // A new speed starts a new grid at this beat, with the new beat length.
		 if (timer.getSpeedPercent() != baseSpeed) {
			 baseSpeed = timer.getSpeedPercent();
			 beatDuration = manager.computeBeatDuration(song,1);
			 gridStart = beatPosition;
			 beats = 0;
			 beatTimer.setDelay((int)beatDuration);
		 }
	 }

	 final SpeedSyncManager manager;
	 final Deck song;
	 final PlaybackTimer timer;
	 final SkinToggleButton toggleButton;
	 double baseSpeed;
	 long gridStart;
	 double beatDuration;
	 int beats;
 }
