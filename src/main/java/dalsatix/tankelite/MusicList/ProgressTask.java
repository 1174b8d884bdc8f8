/*
 * Polls playback on a background thread. doInBackground sleeps for the interval, then publishes
 * the player position while isPlaying holds, and onProgressUpdate moves the seek bar on the UI
 * thread. An interval of 100 gives about ten updates a second.
 */
package dalsatix.tankelite.MusicList;

import android.os.AsyncTask;

final class ProgressTask extends AsyncTask {
	private MusicPlayerDialog dialog;

	private ProgressTask(MusicPlayerDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The byte parameter only distinguishes this constructor from the private one.
	 */
	ProgressTask(MusicPlayerDialog dialog, byte unused) {
		this(dialog);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		Integer[] positions = (Integer[])values;
		dialog.seekBar.setProgress(positions[0].intValue());
	}

	@Override
	protected final Object doInBackground(Object... params) {	
		Integer[] intervals = (Integer[])params;
		while(dialog.isPlaying) {
			try {
				Thread.sleep(intervals[0].intValue());
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
			publishProgress(new Integer[] { dialog.player.getCurrentPosition() });
		}
		// Whatever cleared isPlaying, the final position is still published and the player
		// stopped. The player is released and the dialog dismissed only when finished is set.
		publishProgress(new Integer[] { dialog.player.getCurrentPosition() });
		dialog.player.stop();
		if(dialog.finished) {
			dialog.player.release();
			dialog.dismiss();
		}
		return null;
	}
}
