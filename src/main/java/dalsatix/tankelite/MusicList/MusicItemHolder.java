/*
 * Plain holder of one row's icon and title views; the constructor ignores its adapter argument.
 */
package dalsatix.tankelite.MusicList;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one music row, kept as the row's tag.
 */
final class MusicItemHolder {
	ImageView icon;
	TextView title;

	MusicItemHolder(MusicListAdapter adapter) {
	}
}
