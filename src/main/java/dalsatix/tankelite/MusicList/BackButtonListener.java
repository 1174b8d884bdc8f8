/*
 * Click handler that finishes the list activity it was built with, ignoring which view was
 * clicked.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;

/**
 * The list screen's back button closes the list and returns to the game.
 */
final class BackButtonListener implements View.OnClickListener {
	private ListViewActivity activity;

	BackButtonListener(ListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
