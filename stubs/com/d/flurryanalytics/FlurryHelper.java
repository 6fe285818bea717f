// Stand-in for the Flurry setup helper: logs the call.
package com.d.flurryanalytics;

import android.app.Activity;
import android.util.Log;

public class FlurryHelper {
	public static void flurryInit(Activity activity) {
		Log.i("FlurryHelper", "flurryInit " + activity.getClass().getSimpleName());
	}
}
