/*
 * Connects the music dialog's seek bar to its player. A drag by the user calls seekTo with the new
 * position. Every progress change, from the user or not, refreshes the dialog's time text. Touch
 * start and stop need no action.
 */
package dalsatix.tankelite.MusicList;

import android.widget.SeekBar;

/**
 * The seek bar max is the duration, so a progress value is a position in milliseconds. Every change
 * shows the time; only user changes seek, ProgressTask's updates just move the bar.
 */
final class SeekListener implements SeekBar.OnSeekBarChangeListener {
	private MusicPlayerDialog dialog;

	SeekListener(MusicPlayerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if(fromUser) {
			dialog.player.seekTo(progress);
		}
		dialog.updateTime(progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
