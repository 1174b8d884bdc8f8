/*
 * Click handler that finishes the guide activity it was built with, whatever view was clicked.
 */
package dalsatix.tankelite.GameGuide;

import android.view.View;

/**
 * The start button on the last page closes the guide and returns to the game.
 */
final class GuideStartListener implements View.OnClickListener {
	private GuideActivity activity;

	GuideStartListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
