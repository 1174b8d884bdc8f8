/*
 * At the end of a track, marks the dialog as not playing, resets the button label to play, and
 * refreshes the time label from the player's last position.
 */
package dalsatix.tankelite.MusicList;

import android.media.MediaPlayer;

import game.tankelite.R;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
	private MusicPlayerDialog dialog;

	CompletionListener(MusicPlayerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		dialog.isPlaying = false;
		dialog.playButton.setText(dialog.context.getResources().getString(R.string.play));
		// isPlaying is cleared before this call, so updateTime picks its not-playing prefix.
		dialog.updateTime(dialog.player.getCurrentPosition());
	}
}
