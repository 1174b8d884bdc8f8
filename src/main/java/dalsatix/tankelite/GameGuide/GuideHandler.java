/*
 * Turns messages posted to the guide activity into visibility changes of its start button. The
 * handler writes the activity's startButton field directly, and any code other than 0 and 1 leaves
 * the button as it is.
 */
package dalsatix.tankelite.GameGuide;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0 (arrived on the last page) shows the start button; message 1 (left it) hides it.
 */
final class GuideHandler extends Handler {
	private GuideActivity activity;

	GuideHandler(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			activity.startButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.startButton.setVisibility(View.GONE);
			break;
		default: break;
		}
	}
}
