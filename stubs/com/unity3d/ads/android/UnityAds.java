// Stand-in for the Unity Ads SDK: no ad network; the fetch is done once init returns, and a video
// shown plays to its end at once. Listener calls arrive on the main thread.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
	private static final String TAG = "UnityAds";
	private static IUnityAdsListener listener;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		Log.i(TAG, "init " + gameId);
		listener = adsListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adsListener.onFetchCompleted();
			}
		});
	}

	/**
	 * Plays nothing here and finishes at once; Unity Ads plays a video ad first.
	 */
	public static boolean show() {
		final IUnityAdsListener shown = listener;
		if (shown == null) {
			Log.w(TAG, "show before init");
			return false;
		}
		Log.i(TAG, "show");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				shown.onShow();
				shown.onVideoStarted();
				shown.onVideoCompleted("", true);
				shown.onHide();
			}
		});
		return true;
	}
}
