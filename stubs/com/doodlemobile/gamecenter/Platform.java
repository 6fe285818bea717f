// Stand-in for the Doodle Mobile game center SDK (ads, more games, server time). It shows no ads and
// reaches no server: the fullscreen and feature view are states that it logs, and the server time
// is this machine's clock in seconds.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

/**
 * Keeps the activity and the fullscreen flag in static fields shared with one main-thread handler
 * that is built on first request: messages 9 and 17 set the flag, and 16 clears it and calls the
 * close listener only when the flag was set, so a repeated hide calls nothing.
 */
public class Platform {
	private static final String TAG = "Platform";
	private static Activity activity;
	private static Handler handler;
	private static boolean fullScreenShowing;
	private static Resources.GetServerTimeListener serverTimeListener;
	private static Resources.FullScreenCloseListener fullScreenCloseListener;

	public static void setFull_Admob_ID(String id) {
		Log.i(TAG, "setFull_Admob_ID " + id);
	}

	public static void setGoogleAnalyticsID(String id) {
		Log.i(TAG, "setGoogleAnalyticsID " + id);
	}

	public static void onCreate(Activity act, boolean flag) {
		Log.i(TAG, "onCreate " + flag);
		activity = act;
		fullScreenShowing = false;
	}

	public static Activity getActivity() {
		return activity;
	}

	/** The stand-in server's answer reaches the GetServerTimeListener 200 ms later, on the main thread. */
	public static void getServerTime() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				long seconds = System.currentTimeMillis() / 1000;
				Log.i(TAG, "server time " + seconds);
				if (serverTimeListener != null) {
					serverTimeListener.onServerTimeRecived(seconds);
				}
			}
		}, 200);
	}

	public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
		serverTimeListener = listener;
	}

	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
		fullScreenCloseListener = listener;
	}

	public static boolean isFullScreenSmallShowing() {
		return fullScreenShowing;
	}

	public static boolean isFullScreenSmallIsReady() {
		return activity != null;
	}

	public static Handler getHandler(Context context) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 9:
					case 17:
						fullScreenShowing = true;
						Log.i(TAG, (msg.what == 17 ? "show exit fullscreen " : "show fullscreen ") + msg.obj);
						break;
					case 16:
						Log.i(TAG, "hide fullscreen");
						if (fullScreenShowing) {
							fullScreenShowing = false;
							if (fullScreenCloseListener != null) {
								fullScreenCloseListener.onFullSCreenClosed();
							}
						}
						break;
					case 5:
						Log.i(TAG, "show feature view " + msg.obj);
						break;
					case 6:
						Log.i(TAG, "hide feature view");
						break;
					case 2:
						Log.i(TAG, "more games");
						break;
					}
				}
			};
		}
		return handler;
	}

	public static void onStart() {
		Log.i(TAG, "onStart");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
