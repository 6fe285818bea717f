// Stand-in for the Facebook SDK helper: logs the call.
package com.fb.sdk;

import android.app.Activity;
import android.util.Log;

public class FbSdkApi {
	public static void init(Activity activity) {
		Log.i("FbSdkApi", "init " + activity.getClass().getSimpleName());
	}
}
