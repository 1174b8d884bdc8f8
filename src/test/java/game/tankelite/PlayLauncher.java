/*
 * Runs the game as a program: main hands this class to JUnit, and play builds the activity, waits
 * for loading, advances the main looper by the requested game time, prints the HUD's dialogs and
 * the music state, and then tears the activity down. The media info is installed before setup.
 * Game time starts only after the load wait, so loading does not use any of it.
 */
package game.tankelite;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game under Robolectric, the Android host on this machine, and lets the stand-in
 * engine run -Dseconds of game time on the main looper (default 10). The host's part is the
 * activity's life cycle, a landscape 800x480 screen and media that plays (Robolectric's media
 * player knows no files). Run: mvn -q test-compile exec:exec@play -Dseconds=10
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayLauncher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(PlayLauncher.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// The exit status is 1 on any failure, including a test that throws, so a calling script
		// can tell that the run broke.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws InterruptedException {
		// Every media source gets a 4000 ms duration and no preparation delay, so players can be
		// prepared and started. This is set before setup, which runs the activity through create
		// and resume.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
		// Loading runs on a real background thread; game time starts once it has finished.
		for (int waited = 0; !controller.get().engineHelper.dirty && waited < 60000; waited += 10) {
			// Each pass sleeps 10 ms of wall time for the loader thread and then runs what it
			// posted to the main looper. After 6000 passes, about 60 s, the wait gives up and
			// plays anyway.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A missing or non-numeric -Dseconds property gives 10.
		long seconds = Long.getLong("seconds", 10);
		// idleFor moves Robolectric's clock forward and runs every task due in that span, so
		// delayed engine ticks play out without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		GameMainScreen screen = controller.get().engineHelper;
		StringBuilder shown = new StringBuilder();
		for (Object dialog : screen.dialogs) {
			shown.append(' ').append(dialog.getClass().getSimpleName());
		}
		// If no music was ever created, the line prints false instead of failing.
		System.out.println("after " + seconds + " s of game time, on the HUD:" + shown + "; music playing: "
				+ (screen.app.musicPlayer.music != null && screen.app.musicPlayer.music.k()));
		controller.pause().stop().destroy();
	}
}
