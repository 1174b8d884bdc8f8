// Stand-in for the game engine (not the engine itself): multitouch support checks.
package org.andengine.d.b.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class f {
	public static boolean a(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean b(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
