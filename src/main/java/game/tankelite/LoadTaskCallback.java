/*
 * Callbacks for the LoadTask started by StartLoadRunnable. onLoad calls engineHelper.d() then f().
 * onComplete sets dirty, fades in and passes engineHelper.g() as mainScene to activity.a.a.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.LoadTaskListener;

final class LoadTaskCallback extends LoadTaskListener {
	
		private StartLoadRunnable owner;
		LoadTaskCallback(StartLoadRunnable owner) {
			this.owner=owner;
		}

		@Override
		public final void onLoad() {
			this.owner.activity.engineHelper.d();
			this.owner.activity.engineHelper.f();
		}

		@Override
		public final void onComplete() {
			this.owner.activity.engineHelper.dirty = true;
			this.owner.activity.fadeEffect.fadeIn();
			this.owner.activity.mainScene = this.owner.activity.engineHelper.g();
			this.owner.activity.a.a(this.owner.activity.mainScene);
		}
	}
