/*
 * Tests the music list screen and its player dialog end to end. openList seeds the track a past
 * play unlocked, starts the game and launches ListViewActivity from the Intent the title menu
 * fires. rows() and openDialog() both go through the list's adapter, and the dialog then plays the
 * 4000 ms media that GameHarness supplies. Each test calls openList once before touching the list,
 * because list and listView are only set there.
 */
package dalsatix.tankelite.MusicList;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import dalsatix.tankelite.GameGuide.GuideActivity;
import game.tankelite.GameHarness;
import game.tankelite.GameResources;
import game.tankelite.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The music list and its player, opened from the game's title menu. */
public class MusicListTest extends GameHarness {
	private ActivityController<ListViewActivity> list;
	private ListView listView;

	@Test
	public void titleMenuOpensTheMusicListAndTheGuide() throws Exception {
		startGame();
		// Title items 1 and 2 only fire Intents; the test checks their target classes without
		// starting those activities.
		assertEquals(ListViewActivity.class.getName(), openFromTitle(1).getComponent().getClassName());
		assertEquals(GuideActivity.class.getName(), openFromTitle(2).getComponent().getClassName());
	}

	@Test
	public void listShowsEveryTrackAndPlaysAnUnlockedOne() throws Exception {
		openList(163);
		Map<String, View> rows = rows();
		// There are nine rows, for ids 160 to 168. rows() keys them by title, so two equal titles
		// would collapse into one and fail this count.
		assertEquals(9, rows.size());
		for (int id = 160; id <= 168; id++) {
			View row = rows.get(GameResources.musicTitlesEn.get(id));
			assertNotNull("no row for " + id, row);
			// Track 160 is playable without any unlock; 163 is the track openList saved as
			// unlocked.
			int icon = id == 160 || id == 163 ? R.drawable.musiclist_enabled : R.drawable.musiclist_locked;
			assertEquals(icon, shadowOf(((android.widget.ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
		}

		MusicPlayerDialog dialog = openDialog(163);
		assertEquals("The sacred war", text(dialog, R.id.tvMusicTitle));
		// The bar's maximum matches the 4000 ms duration the harness gives every data source.
		assertEquals(4000, dialog.seekBar.getMax());
		dialog.playButton.performClick();
		assertTrue(dialog.player.isPlaying());
		assertEquals(string(R.string.play_again), dialog.playButton.getText().toString());
		// While it plays, the time under the bar follows the bar.
		assertTrue("the bar did not move", advanceUntil(3, () -> dialog.seekBar.getProgress() >= 1000));
		// The label shows whole seconds, so progress 1400 reads as 1s/4s.
		assertEquals(string(R.string.now_playing) + dialog.seekBar.getProgress() / 1000 + "s/4s", text(dialog, R.id.tvTime));
		// The button toggles: while the track plays it shows play_again, a second click pauses and
		// shows play, and a third click resumes.
		dialog.playButton.performClick();
		assertFalse(dialog.player.isPlaying());
		assertEquals(string(R.string.play), dialog.playButton.getText().toString());
		dialog.playButton.performClick();
		assertTrue(dialog.player.isPlaying());
		assertEquals(string(R.string.play_again), dialog.playButton.getText().toString());

		// A drag to three quarters of the bar moves the music there.
		View bar = dialog.seekBar;
		float y = bar.getHeight() / 2f;
		// The touch lands at 75% of the track between the paddings, so the player should seek to
		// about 0.75 × 4000 = 3000 ms; the ±150 allows for playback since the seek.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			bar.dispatchTouchEvent(event);
			event.recycle();
		}
		advance(0.05f);
		assertEquals(3000, dialog.player.getCurrentPosition(), 150);

		dialog(dialog, R.id.btnClose).performClick();
		// Closing can take several frames, so the test waits up to 30 s of game time.
		assertTrue("the dialog stayed open", advanceUntil(30, () -> !dialog.isShowing()));

		list.get().findViewById(0x7f070007).performClick();
		assertTrue(list.get().isFinishing());
	}

	@Test
	public void lockedTrackCannotBePlayedAndLeavingTheListPausesTheMusic() throws Exception {
		openList(0);
		MusicPlayerDialog locked = openDialog(161);
		// A locked track's dialog shows the locked text in place of the title and disables the
		// play button.
		assertEquals(string(R.string.music_is_locked), text(locked, R.id.tvMusicTitle));
		assertFalse(locked.playButton.isEnabled());
		dialog(locked, R.id.btnClose).performClick();
		assertFalse(locked.isShowing());

		MusicPlayerDialog dialog = openDialog(160);
		dialog.playButton.performClick();
		// Pausing the list activity pauses the player, and resuming it starts playback again.
		list.pause();
		assertFalse(dialog.player.isPlaying());
		list.resume();
		assertTrue(dialog.player.isPlaying());
		dialog(dialog, R.id.btnClose).performClick();
		assertTrue("the dialog stayed open", advanceUntil(30, () -> !dialog.isShowing()));
	}

	/**
	 * Adds the zh-rCN qualifier to the harness's screen qualifiers, so the titles come from
	 * musicTitlesCn.
	 */
	@Test
	@Config(qualifiers = "+zh-rCN")
	public void chineseLocaleShowsChineseTitles() throws Exception {
		openList(0);
		Map<String, View> rows = rows();
		for (int id = 160; id <= 168; id++) {
			assertTrue("no row for " + id, rows.containsKey(GameResources.musicTitlesCn.get(id)));
		}
		MusicPlayerDialog dialog = openDialog(160);
		assertEquals("波基上校进行曲", text(dialog, R.id.tvMusicTitle));
		assertEquals("播放", dialog.playButton.getText().toString());
		dialog(dialog, R.id.btnClose).performClick();
	}

	/** Starts the game with the track unlocked in a past play (0: none) and opens the list from the title menu. */
	private void openList(int unlocked) throws Exception {
		// The unlock is committed to unlocked_music before startGame so the game finds it when it
		// loads; 0 writes nothing.
		if (unlocked != 0) {
			RuntimeEnvironment.getApplication().getSharedPreferences("unlocked_music", Context.MODE_PRIVATE)
					.edit().putBoolean(String.valueOf(unlocked), true).commit();
		}
		startGame();
		list = Robolectric.buildActivity(ListViewActivity.class, openFromTitle(1)).setup();
		listView = (ListView) list.get().findViewById(R.id.lvMusicList);
	}

	/** The rows the list's adapter makes, by their title. */
	private Map<String, View> rows() {
		Map<String, View> rows = new HashMap<>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			// Each row is built fresh by the adapter with no view to reuse, not read from what the
			// ListView has laid out.
			View row = listView.getAdapter().getView(i, null, listView);
			rows.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(), row);
		}
		return rows;
	}

	/** Taps the row of the track and returns the player dialog it opens. */
	private MusicPlayerDialog openDialog(int id) throws Exception {
		// app.chinese picks the title table, so the searched title matches the language the list
		// shows.
		String title = (app.chinese ? GameResources.musicTitlesCn : GameResources.musicTitlesEn).get(id).toString();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
				listView.performItemClick(row, i, 0);
				// performItemClick opens the dialog, and 0.1 s lets it show before playerDialog is
				// checked and returned.
				advance(0.1f);
				assertTrue(list.get().playerDialog.isShowing());
				return list.get().playerDialog;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static View dialog(MusicPlayerDialog dialog, int id) {
		return dialog.findViewById(id);
	}

	private static String text(MusicPlayerDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private String string(int id) {
		return list.get().getString(id);
	}
}
