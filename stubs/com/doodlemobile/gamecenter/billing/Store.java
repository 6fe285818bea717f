// Stand-in for the Doodle Mobile game center's store. It reaches no billing service: a purchase is
// refused until billing starts and then answered unpaid, unless a test's own call to
// setPaidForTest has made it pay.
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class Store {
	private static final String TAG = "Store";
	private static boolean paid;
	private final Goods[] goods;
	private boolean started;

	public Store(String publicKey, Goods... goods) {
		this.goods = goods;
	}

	/** For tests only: whether purchases are paid from now on. */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public void onCreate(Activity activity) {
		started = true;
		Log.i(TAG, "billing started");
	}

	public void onDestroy() {
		started = false;
		Log.i(TAG, "billing ended");
	}

	/** A message's what is the index of the Goods to buy. */
	public Handler getBillingHandler() {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Goods item = goods[msg.what];
				if (!started) {
					Log.w(TAG, "billing not started: " + item.sku + " refused");
				} else if (!paid) {
					Log.i(TAG, item.sku + " not paid");
				} else {
					Log.i(TAG, item.sku + " paid");
					item.onPurchaseSuccess();
				}
			}
		};
	}

	/** Starts no activity of its own, so it uses no result. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
