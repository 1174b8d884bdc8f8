/*
 * Starts a LoadTask whose LoadTaskCallback reports loading and completion back to this activity.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.LoadTask;
import dalsatix.tankelite.upgrade.LoadTaskListener;

final class StartLoadRunnable implements Runnable {
	
		GameMainActivity activity;
		
		StartLoadRunnable(GameMainActivity owner) {
			this.activity=owner;
		}

		@Override
		public final void run() {
			new LoadTask().execute(new LoadTaskListener[]{new LoadTaskCallback(this)});
		}
	}
