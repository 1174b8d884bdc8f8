/*
 * Plays one asset track described by a row map, with a seek bar and a time label. onCreate finds
 * the views, creates the MediaPlayer and prepares the track, so the duration and the seek bar's
 * maximum are known before play. It shares flags with PlayerButtonListener, ProgressTask and
 * CompletionListener. isPlaying keeps a ProgressTask polling, isPaused marks a user pause, and
 * finished tells the task to release the player and dismiss when its loop ends. A locked track
 * gets a locked title and a disabled play button, but it is still prepared.
 */
package dalsatix.tankelite.MusicList;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import game.tankelite.GameResources;
import game.tankelite.R;

final class MusicPlayerDialog extends Dialog {

	Context context = null;
	private TextView titleText = null;
	Button playButton = null;
	private Button closeButton = null;
	MySeekBar seekBar = null;
	private TextView timeText = null;

	private AssetFileDescriptor fileDescriptor = null;
	MediaPlayer player = null;

	/**
	 * Track length in milliseconds, set by prepareMusic after a successful prepare.
	 */
	private int duration = 0;

	boolean isPlaying = false;
	boolean isPaused = false;

	/**
	 * Set by onStop, or by close while playing; ProgressTask reads it after its loop to decide
	 * whether to release the player and dismiss.
	 */
	boolean finished = false;

	private Map music = new HashMap();

	private View.OnClickListener buttonListener = new PlayerButtonListener(this);

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);

	public MusicPlayerDialog(Context context, Map music, int theme) {
		super(context, R.style.Theme_transparent);
		this.context = context;
		this.music = music;
	}

	/**
	 * Writes position and duration in whole seconds, with a prefix chosen by isPlaying. For
	 * example, position 65432 and duration 180000 give prefix, 65, seconds, slash, 180, seconds,
	 * because integer division drops the remainder.
	 */
	final void updateTime(int position) {
		if(!isPlaying) {
			timeText.setText(new StringBuilder(String.valueOf(context.getResources().getString(R.string.already_catered)))
			.append(position / 1000).append(context.getResources().getString(R.string.seconds)).append("/")
			.append(duration / 1000).append(context.getResources().getString(R.string.seconds)).toString());
		} else {
			timeText.setText(new StringBuilder(String.valueOf(context.getResources().getString(R.string.now_playing)))
			.append(position / 1000).append(context.getResources().getString(R.string.seconds)).append("/")
			.append(duration / 1000).append(context.getResources().getString(R.string.seconds)).toString());

		}
	}

	/**
	 * stop and reset return the player to idle so setDataSource can be called again, which lets
	 * the play button re-prepare the same track for a replay. Music_ID indexes
	 * GameResources.musicFiles to get the asset path. Each stage catches its own checked failures
	 * and only prints them.
	 */
	final void prepareMusic() {
		player.stop();
		player.reset();
		try {
			fileDescriptor = context.getAssets().openFd((String)GameResources.musicFiles.get(((Integer)music.get("Music_ID")).intValue()));
		} catch(IOException e) {
			e.printStackTrace();
		}
		try {
			player.setDataSource(fileDescriptor.getFileDescriptor(), 
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			// MediaPlayer lets the caller close the descriptor once setDataSource has returned.
			fileDescriptor.close();
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		} catch(IllegalStateException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		try {
			// prepare is synchronous. The seek bar maximum is set to the duration in milliseconds,
			// which matches the getCurrentPosition values that ProgressTask feeds to it.
			player.prepare();
			duration = player.getDuration();
			seekBar.setMax(duration);
			updateTime(player.getCurrentPosition());
		} catch(IllegalStateException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses the player and leaves isPaused unchanged, so resumePlayback can tell an activity
	 * pause from a user pause.
	 */
	public final void pausePlayback() {
		System.out.println("pause music...");
		player.pause();
	}

	public final void resumePlayback() {
		if(isPlaying && !isPaused) {
			System.out.println("resume music...");
			player.start();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_player);
		setTitle(context.getResources().getString(R.string.music_player));
		titleText = (TextView)findViewById(R.id.tvMusicTitle);
		Boolean isUnlockedMusic = (Boolean)music.get("Lock_State");
		if(isUnlockedMusic.booleanValue()) {
			titleText.setText((String)music.get("Music_Title"));
		} else {
			titleText.setText(context.getResources().getString(R.string.music_is_locked));
		}
		playButton = (Button)findViewById(R.id.btnPlay);
		playButton.setOnClickListener(buttonListener);
		// The listener is attached either way, but a locked track cannot be started from this
		// button.
		if(!isUnlockedMusic.booleanValue()) {
			playButton.setEnabled(false);
		}
		closeButton = (Button)findViewById(R.id.btnClose);
		closeButton.setOnClickListener(buttonListener);
		timeText = (TextView)findViewById(R.id.tvTime);
		seekBar = (MySeekBar)findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		// The player must exist before prepareMusic, which calls stop and reset on it; timeText
		// and seekBar are found first for the same reason.
		player = new MediaPlayer();
		player.setOnCompletionListener(new CompletionListener(this));
		prepareMusic();
		// Outside taps do not close the dialog, so closing goes through btnClose or onStop, which
		// coordinate with ProgressTask.
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected final void onStop() {
		// Clearing isPlaying and setting finished makes a running ProgressTask leave its loop,
		// stop and release the player, and dismiss.
		isPlaying = false;
		finished = true;
		Log.d("TAG", "+++++++++++++++++++++++++++");
	}

}
