/*
 * Opens a player dialog for the tapped row and stores it in the activity, so that the activity's
 * onPause and onResume can reach it.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

import game.tankelite.R;

final class ListItemClickListener implements OnItemClickListener {
	private ListViewActivity activity;

	ListItemClickListener(ListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes musicItems directly; this is the same list the adapter draws, so the
		// row and its map line up. Each tap replaces the stored dialog.
		activity.playerDialog = new MusicPlayerDialog(activity, (Map)activity.musicItems.get(position), R.style.Theme_transparent);
        activity.playerDialog.show();
	}
}
