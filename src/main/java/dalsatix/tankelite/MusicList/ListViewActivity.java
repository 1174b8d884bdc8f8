/*
 * Builds the music list screen. onCreate turns each entry of the engine's musicUnlocks map into a
 * row map with the keys Music_ID, Lock_State and Music_Title, choosing Chinese or English titles
 * by app.chinese. It gives that list to MusicListAdapter for display, and to ListItemClickListener
 * through musicItems. Pausing or resuming the activity pauses or resumes the open player dialog,
 * if one is showing.
 */
package dalsatix.tankelite.MusicList;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import game.tankelite.GameApplication;
import game.tankelite.GameResources;
import game.tankelite.R;

public class ListViewActivity extends Activity {

	private GameApplication app = null;

	private ListView listView;
	private Button backButton = null;

	private MusicListAdapter adapter;
	/**
	 * Package-visible so ListItemClickListener can fetch a row's map by its list position.
	 */
	List musicItems;

	private OnItemClickListener itemClickListener = new ListItemClickListener(this);

	/**
	 * Stays null until a row is tapped; after that it holds the most recently opened dialog.
	 */
	MusicPlayerDialog playerDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_musiclist);

		app = (GameApplication)getApplication();

		listView = (ListView)findViewById(R.id.lvMusicList);
		listView.setOnItemClickListener(itemClickListener);

		List items = new ArrayList();
		// Rows follow the iteration order of musicUnlocks.
		Set set = app.engine.musicUnlocks.entrySet();
		Iterator iterator = set.iterator();
		while(iterator.hasNext()) {
			Map.Entry mapEntry = (Map.Entry)iterator.next();
			Integer musicId = (Integer)mapEntry.getKey();
			Map item = new HashMap();
			item.put("Music_ID", musicId);
			// MusicListAdapter and MusicPlayerDialog cast this value to Boolean and unbox it, so
			// it must be a non-null Boolean.
			item.put("Lock_State", app.engine.musicUnlocks.get(musicId));
			if(app.chinese) {
				// The music id is used as a list index, so every key must be a valid index into
				// both title lists.
				item.put("Music_Title", GameResources.musicTitlesCn.get(musicId.intValue()));
			} else {
				item.put("Music_Title", GameResources.musicTitlesEn.get(musicId.intValue()));
			}
			items.add(item);
		}

		musicItems = items;

		adapter = new MusicListAdapter(ListViewActivity.this, musicItems);
		listView.setAdapter(adapter);

		backButton = (Button)findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackButtonListener(ListViewActivity.this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(playerDialog != null && playerDialog.isShowing()) {
			// pausePlayback pauses without touching isPaused, so resumePlayback can still tell
			// this pause from one the user made.
			playerDialog.pausePlayback();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(playerDialog != null && playerDialog.isShowing()) {
			// resumePlayback restarts only a track that is playing and was not paused by the user,
			// so a track the user paused stays paused.
			playerDialog.resumePlayback();
		}
	}
}
