/*
 * Handles the player dialog's play and close buttons. When nothing is playing, play re-prepares
 * the track from the start, sets isPlaying, starts a ProgressTask polling every 100 ms and starts
 * the player. While playing, play toggles pause and resume through isPaused and the button label.
 * Close releases the player and dismisses at once when idle; while playing it only sets flags, so
 * ProgressTask finishes, releases and dismisses after its loop.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;

import game.tankelite.R;

final class PlayerButtonListener implements View.OnClickListener {
	private MusicPlayerDialog dialog;

	PlayerButtonListener(MusicPlayerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnPlay:
			if(!dialog.isPlaying) {
				try {
					dialog.prepareMusic();
					// isPlaying must be true before the task starts, otherwise its loop exits at
					// once and stops the player.
					dialog.isPlaying = true;
					// The array value is the polling interval in milliseconds for doInBackground;
					// the byte only selects the package-visible constructor.
					new ProgressTask(dialog, (byte)0).execute(new Integer[] { 100 });
					dialog.player.start();
					dialog.seekBar.setProgress(dialog.player.getCurrentPosition());
				} catch(IllegalStateException e) {
					e.printStackTrace();
				}
				dialog.playButton.setText(dialog.context.getResources().getString(R.string.play_again));
				dialog.isPaused = false;
			} else {
				if(!dialog.isPaused) {
					dialog.player.pause();
					dialog.isPaused = true;
					dialog.playButton.setText(dialog.context.getResources().getString(R.string.play));
				} else {
					dialog.player.start();
					dialog.isPaused = false;
					dialog.playButton.setText(dialog.context.getResources().getString(R.string.play_again));
				}
			}
			break;
		case R.id.btnClose:
			// The player is released here only when no ProgressTask loop should still be polling
			// it.
			if(!dialog.isPlaying) {
				dialog.player.release();
				dialog.dismiss();
			} else {
				dialog.isPlaying = false;
				dialog.finished = true;
			}
			break;
		default: break;			
		}
	}
}
