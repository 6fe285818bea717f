/*
 * Hosts the Unity game in an Android activity and connects it to in-app billing, ad display,
 * Flurry analytics, server time and alarm-based notifications. Entry methods without a leading
 * underscore store their arguments in fields and post a message id to MyHandler. MyHandler then
 * runs the matching underscore method on the main thread, which forwards numeric codes to the
 * Platform handler, shows toasts, opens the market page or schedules and cancels alarms. Results
 * go back to Unity through UnityPlayer.UnitySendMessage, mostly to the GameManager object. The
 * ad-free flag is loaded from SharedPreferencesHelper in collectData during onCreate and written
 * back on purchases.
 */
package com.selretro.animalhunting.shootinggame;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.d.flurryanalytics.FlurryHelper;
import com.dis.gpdisclaimer.ReliefActivity;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.fb.sdk.FbSdkApi;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * UnityAds reports to this activity through IUnityAdsListener, so the fetch, video and ad
 * callbacks at the end of the class run here and relay results to Unity.
 */
public class WildHunter extends UnityPlayerActivity implements IUnityAdsListener {
	private static final String GoogleAnalytics_ID = "YOUR_GOOGLE_ANALYTICS_ID";
	private static final String Admob_ID = "YOUR_ADMOB_ID";

	private static final String ActivityName = "com.selretro.animalhunting.shootinggame.WildHunter";

	private static final String VungleId = "YOUR_VUNGLE_APP_ID";

    private static final String UnityAdsId = "YOUR_UNITY_ADS_GAME_ID";


	private static final Rect FEATRURE_VIEW_RECT_POS1 = new Rect(200, 405, 600, 480);
	private static final Rect FEATRURE_VIEW_RECT_POS2 = new Rect(0, 400, 400, 480);
	private static final Rect FEATRURE_VIEW_RECT_MIDDLE3 = new Rect(110, 405, 600, 480);

	/**
	 * These are pending notification arguments. SetNotification writes them and _setNotification
	 * reads them later on the handler, so a second call made before the handler runs overwrites
	 * the first call's values.
	 */
	private long delay;
	private String title, message;
	private String unityClass, type;
	private int id;

	public static final String NotifyType = "notifyType";
	public static final String returnNotify = "return_open";
	public static final String upgradeNotify = "upgrade_open";
	public static final String EnergyNotify = "energy_open";

	public static final String OpenType = "OpenGameEvents";


	private Rect featrueViewRect;
	private String totalStr;

	private View mainLayout;
	private RelativeLayout fakeLoading;
	private int mPos;

	protected SharedPreferencesHelper sp;
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

	/**
	 * A value of -1 means no positive server time has arrived yet.
	 */
	private long serverTime = -1;
	/**
	 * Chosen at random once per onCreate and exposed through isUnityAds().
	 */
	private boolean isUnityAds = false;

	/**
	 * The order matters: the Goods at position i in the store uses SKU_ID[i], and purchase(index)
	 * posts that index to the billing handler.
	 */
	private static final String[] SKU_ID = {
		"money_199",
		"money_499",
		"money_999",
		"money_1999",
		"money_4999",
		"money_9999",
        "diamond_199",
		"diamond_499",
		"diamond_999",
		"diamond_1999",
		"diamond_4999",
		"diamond_9999",
		"newbie_499",
        "legendary_1999"
	};

	 
	protected final String AD_FREE = "adFree";
	/**
	 * 0 means ads may show: both full-screen-small methods check for 0. Purchases set it to 1 and
	 * persist it under AD_FREE.
	 */
	protected int isAdFree;

	/**
	 * Reached through HANDLER_BILLING_CREATE, so the store is created on the main thread.
	 */
	protected void startBilling(){
		store.onCreate(this);
	}

	protected void endBilling(){
		store.onDestroy();
	}

	protected void purchase(int index){
		billHandler.sendEmptyMessage(index);
	}

	/**
	 * getRawOffset excludes daylight saving. For example, UTC+8 gives 28800000/1000 = 28800 and
	 * UTC-5 gives -18000.
	 */
	public static int GetTimeZoneOffsetSecond()
	{
		return TimeZone.getDefault().getRawOffset()/1000;
	}

	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Holds one Goods per SKU_ID entry, fourteen in all. Each success callback sends its own SKU
	 * string to GameManager.onPurcaseSuccess, and most of them also set and persist the ad-free
	 * flag.
	 */
	private Store store = new Store(base64EncodedPublicKey, 
		new Goods(SKU_ID[0]){

		@Override
		public void onPurchaseSuccess() {
			// Index 0 only notifies Unity and leaves isAdFree unchanged.
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[0]);
		}
	},
		new Goods(SKU_ID[1]){

		@Override
		public void onPurchaseSuccess() {
			// Persisting before notifying Unity needs sp, which collectData creates in onCreate.
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[1]);
		}
	},
		new Goods(SKU_ID[2]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[2]);
		}
	},
		new Goods(SKU_ID[3]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[3]);
		}
	},
		new Goods(SKU_ID[4]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[4]);
		}
	},
		new Goods(SKU_ID[5]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[5]);
		}
	},
		new Goods(SKU_ID[6]){

		@Override
		public void onPurchaseSuccess() {
			// Index 6 persists the current isAdFree value without changing it.
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[6]);
		}
	},
		new Goods(SKU_ID[7]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[7]);
		}
	},
		new Goods(SKU_ID[8]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[8]);
		}
	},
		new Goods(SKU_ID[9]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[9]);
		}
	},
		new Goods(SKU_ID[10]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[10]);
		}
	},
		new Goods(SKU_ID[11]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[11]);
		}
	} ,          new Goods(SKU_ID[12]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[12]);
		}
	},
		new Goods(SKU_ID[13]){

		@Override
		public void onPurchaseSuccess() {
			isAdFree = 1;
			sp.putInt(AD_FREE,isAdFree);
			UnityPlayer.UnitySendMessage("GameManager", "onPurcaseSuccess",SKU_ID[13]);
		}
	}

	);
	/**
	 * Field initializers run in declaration order, so store already exists when its billing
	 * handler is read here.
	 */
	public final Handler  billHandler = store.getBillingHandler();

	private final int HANDLER_FAKE_LOADING_HIDE = 0;
	private final int HANDLER_FULL_SCREEN_SHOW = 1;
	private final int HANDLER_FEATURE_VIEW_SHOW = 2;
	private final int HANDLER_FEATRUE_VIEW_HIDE = 3;
	private final int HANDLER_MOREGAMES = 4;
	private final int HANDLER_RATING = 5;
	private final int HANDLER_TOAST = 6;
	private final int HANDLER_BILLING_CREATE = 7;
	private final int HANDLER_FLURRY_SEND = 8;
	private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 11;
	private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 12;
	private final int HANDLER_CANCEL_NOTIFICATION = 13;
	private final int HANDLER_REGISTER_NOTIFICATION = 14;
	private final int HANDLER_UNITY_ADS_SHOW = 15;

	private long startTime;

	private MyHandler myHandler = new MyHandler();

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so every underscore method runs there.
	 */
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// A message id with no case here is dropped.
			switch (msg.what) {
			case HANDLER_FAKE_LOADING_HIDE:
				_internalHideFakeloading();
				break;
			case HANDLER_FULL_SCREEN_SHOW:
				_internalShowFullScreenSmall();
				break;
			case HANDLER_FEATURE_VIEW_SHOW:
		        _internalShowFeatureView();
				break;
			case HANDLER_FEATRUE_VIEW_HIDE:
				_internalHideFeatureView();
				break;
			case HANDLER_MOREGAMES:
				_internalMoreGames();
				break;
			case HANDLER_RATING:
				_internalDirectToMarket();
				break;
			case HANDLER_TOAST:
				_internalShowTotal();
				break;
			case HANDLER_BILLING_CREATE:
				startBilling();
				break;
                case HANDLER_UNITY_ADS_SHOW:
                _internalShowUnityAds();
                break;
			case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
				_internalShowFullScreenSmallExit();
				break;
			case HANDLER_FULL_SCREEN_SMALL_HIDE:
				_internalHideFullScreen();
				break;
			case HANDLER_CANCEL_NOTIFICATION:
				_cancelNotification();
				break;
			case HANDLER_REGISTER_NOTIFICATION:
				_setNotification();
				break;
			}
		}

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// Recomputed on every onCreate, so the choice can differ between launches.
		isUnityAds = new Random().nextBoolean();

		serverTime = -1;

        // The overlay layout has to exist before anything can post HANDLER_FAKE_LOADING_HIDE.
        initLoading();

        // The ids are set before Platform.onCreate, which receives this activity.
        Platform.setFull_Admob_ID(Admob_ID);
        Platform.setGoogleAnalyticsID(GoogleAnalytics_ID);
        Platform.onCreate(this, true);

        // This must precede any purchase callback, which writes through sp.
        collectData();

		Platform.getServerTime();

		Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
			@Override
			public void onServerTimeRecived(long servertime) {
                // Non-positive replies are ignored, so serverTime stays at its last value, or -1.
                // A valid reply gets the local raw offset in seconds added, e.g. 3600 more in
                // UTC+1.
                if(servertime>0){
					serverTime = GetTimeZoneOffsetSecond() + servertime;
				}
            }
		});

		ReliefActivity.showDialog(this);
		FbSdkApi.init(this);

		FlurryHelper.flurryInit(this);
		UnityAds.init(this, UnityAdsId, this);
    }

	/**
	 * Starts a new request but returns the cached value at once, so the caller sees the result of
	 * an earlier reply, or -1.
	 */
	public long getServerTime() {
		Platform.getServerTime();
		return serverTime;
	}

	/**
	 * Milliseconds since boot, counting deep sleep. Unlike currentTimeMillis, changing the wall
	 * clock does not move it.
	 */
	public long getElapsedRealTime() {
		return SystemClock.elapsedRealtime();
	}

	public boolean isUnityAds() {
		return isUnityAds;
	}
    
    /**
     * Inflates R.layout.main full-size on top of the Unity view and keeps fake_loading so
     * _internalHideFakeloading can set it to GONE later.
     */
    public void initLoading() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout = getLayoutInflater().inflate(R.layout.main, null);
        addContentView(mainLayout, lp);
        fakeLoading = findViewById(R.id.fake_loading);
    }
    
    public void collectData() {
        // Wall-clock start in milliseconds, the reference for internalGetLeftTime.
        startTime = System.currentTimeMillis();
        sp = new SharedPreferencesHelper(this, "WildHunter");
        // Defaults to 0, showing ads, when nothing has been stored.
        isAdFree = sp.getInt(AD_FREE,0);
    }
    
    private void internalStartBilling() {
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }
    
    private void _internalHideFakeloading() {
        fakeLoading.setVisibility(View.GONE);
    }
    
    private void interalShowFullScreen() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SHOW);
    }

	private void interalShowFullScreenExit() {
		myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
	}
    
    private void internalHideFakeLoading() {
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

	// The numeric codes below are message ids understood by the platform handler
	private void _internalHideFullScreen() {
		// Nothing is sent unless Platform currently has an activity.
		if(Platform.getActivity()!=null){
			Platform.getHandler(this).sendEmptyMessage(16);
		}
	}

	private void internalHideFullScreenSmall(){
		myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
	}

	private void internalShowUnityAds(){
		myHandler.sendEmptyMessage(HANDLER_UNITY_ADS_SHOW);
	}

	private boolean internalIsFullScreenSmallShowing(){
        return Platform.isFullScreenSmallShowing();
	}
	
	private boolean internalIsFulScreenSmallReady(){
        return Platform.isFullScreenSmallIsReady();
	}

	private void _internalShowFeatureView() {
		// Sends what 5, arg1 14, arg2 12 and FEATRURE_VIEW_RECT_POS1 as obj straight to the
		// Platform handler.
		Message.obtain(Platform.getHandler(this) , 5, 14, 12, FEATRURE_VIEW_RECT_POS1).sendToTarget();
	}

    private void _internalShowUnityAds() {
		UnityAds.show();
    }

    private void canShowUnityAds() {
    }
	
	private void internalShowFeatureView(int pos) {
        mPos = pos;
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
	}

	private void _internalHideFeatureView() {
		Platform.getHandler(this).sendEmptyMessage(6);
	}

	private void internalHideFeatureView() {
		// The field is cleared at once on the calling thread, while the hide itself runs later on
		// the handler.
		featrueViewRect = null;
		myHandler.sendEmptyMessage(HANDLER_FEATRUE_VIEW_HIDE);

	}

	private void _internalMoreGames() {
		Platform.getHandler(this).sendEmptyMessage(2);
	}

	private void internalMoreGames() {
		myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
	}

	private void _internalShowTotal() {
		Toast.makeText(this, totalStr, Toast.LENGTH_SHORT).show();
	}

	private void internalShowTotal(String str) {
		// The toast reads totalStr only when the message is handled, so two quick calls both show
		// the later string.
		totalStr = str;
		myHandler.sendEmptyMessage(HANDLER_TOAST);
	}

	private void _internalDirectToMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String url = "market://details?id=" + getPackageName();
		intent.setData(Uri.parse(url));
		 try {
		 startActivity(intent);
		 } catch (Exception ex) {
			 Toast.
					 makeText(this, "Market Not Work", Toast.LENGTH_LONG)
					 .show();
		 }
	}

	private void internalDirectToMarket() {
		myHandler.sendEmptyMessage(HANDLER_RATING);
	}

	private void _internalShowFullScreenSmall(){
		Log.e("Test","_internalShowFullScreenSmall");
		if(Platform.getActivity()!=null) {
            // Users who have bought the ad-free flag never get this message.
            if(isAdFree==0) {
                Log.e("Test", "_interanlShowFullScreen");
                Message msg = Platform.getHandler(this).obtainMessage(9, false);
                Platform.getHandler(this).sendMessage(msg);
            }
		}
	}

	private void _internalShowFullScreenSmallExit(){
		if(Platform.getActivity()!=null) {
            if(isAdFree==0) {
                Log.e("Test", "_internalShowFullScreenSmallExit");
                // Uses message 17 with obj true, then installs a close listener on each call. When
                // that ad closes, Unity's UICloseDialog receives CloseScreen.
                Message msg = Platform.getHandler(this).obtainMessage(17, true);
                Platform.getHandler(this).sendMessage(msg);
                Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
                    @Override
                    public void onFullSCreenClosed() {
                        UnityPlayer.UnitySendMessage("UICloseDialog", "CloseScreen", "empty");
                    }
                });
            }
        }
	}
	
	private float internalGetLeftTime(){
		Log.e("Test","internalGetLeftTime");
		// Returns elapsed milliseconds since collectData as a float, e.g. 90 seconds gives
		// 90000.0. Past 2^24 ms, about 4.7 hours, float can no longer hold every millisecond
		// exactly.
		return System.currentTimeMillis() - startTime;
	}

	private void flurrySend(String str) {
		FlurryAgent.logEvent(str);
	}

    private void flurrySendMap(String eventName, String paramKey, String paramValue){
        // Flurry receives a one-entry parameter map for the event.
        Map<String, String> map = new HashMap<String, String>();
        map.put(paramKey, paramValue);
        FlurryAgent.logEvent(eventName, map);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Platform and Flurry sessions open here and close in onStop, so the two stay paired with
        // the activity's visibility.
        Platform.onStart();
        FlurryAgent.onStartSession(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        Platform.onStop();
        FlurryAgent.onEndSession(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		// While the small full-screen ad is showing, Back is consumed and only posts a hide.
		// Otherwise the key goes to UnityPlayerActivity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& internalIsFullScreenSmallShowing()) {
			internalHideFullScreenSmall();
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	private int cancelId = -1;
	/**
	 * Records the id and posts the cancel; _cancelNotification cancels the alarm on the main thread.
	 */
	public void CancelNotification(int id) {
		cancelId = id;
		myHandler.sendEmptyMessage(HANDLER_CANCEL_NOTIFICATION);
	}

    public void _cancelNotification() {
	    Activity act = UnityPlayer.currentActivity;
		AlarmManager am = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(act, MyReceiver.class).setAction(MyReceiver.class.getName());
		// Component, action and request code match those used in _setNotification. PendingIntent
		// matching ignores extras, so this targets the alarm scheduled under the same id.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(act, cancelId, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pendingIntent);
    }
    
    public void SetNotification(
            int id, 
            long delay,
            String title,
            String message) {
        // Defaults the target class to this activity and the type to "type".
        SetNotification(id, ActivityName, delay, title, message, "type");
    }

    public void SetNotification(int id, String unityClass, long delay, String title, String message, String type) {
        this.id = id;
        this.delay = delay;
        this.title = title;
        this.message = message;
        this.unityClass = unityClass;
        this.type = type;

	    myHandler.sendEmptyMessage(HANDLER_REGISTER_NOTIFICATION);
	}
    
    /**
     * Runs on the handler after SetNotification and reads whatever fields are set at that moment.
     */
    public void _setNotification(){
		AlarmManager am = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);

		Activity act = UnityPlayer.currentActivity;

		Intent intent = new Intent(act, MyReceiver.class).setAction(MyReceiver.class.getName());
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("id", id);
		intent.putExtra("unityClass", unityClass);
		// The extra keys are case-sensitive, and "Type" is capitalized unlike the rest.
		intent.putExtra("Type", type);

		// Because the request code is the id, FLAG_UPDATE_CURRENT with a repeated id reuses the
		// same PendingIntent with fresh extras. am.set then replaces that id's earlier alarm
		// instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(act, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Fires at wall-clock now plus delay milliseconds and wakes the device. For example, a
		// delay of 3600000 fires one hour later.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
		Log.i("Notification", "SetNotification");
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        endBilling();
        Platform.onDestroy();

		Log.i("onDestroy", "onDestroy");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The store gets the first chance at the result, and only results it declines reach the
        // superclass.
        if (! store.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	public void onFetchCompleted() {
		UnityPlayer.UnitySendMessage("GameManager", "onFetchCompleted", "");
	}

	public void onFetchFailed() {
		
	}
	
	public void onHide() {

	}

	public void onShow() {
	}	
	
	/**
	 * The boolean is passed on to Unity as the string "TRUE" or "FALSE".
	 */
	public void onVideoCompleted(String arg0, boolean arg1) {
		if (arg1) {
			UnityPlayer.UnitySendMessage("GameManager", "onVideoCompleted", "TRUE");
		} else {
			UnityPlayer.UnitySendMessage("GameManager", "onVideoCompleted", "FALSE");
		}
	}

	public void onVideoStarted() {
		
	}

	public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
		
	}

	public void onAdStart() {
		
	}

	public void onAdEnd(boolean wasCallToActionClicked) {
        // Reports "TRUE" whatever wasCallToActionClicked is.
        UnityPlayer.UnitySendMessage("GameManager", "onVideoCompleted", "TRUE");
	}

	public void onAdPlayableChanged(boolean isAdPlayable) {
		// Any change in playability, true or false, sends the same onFetchCompleted to
		// GameManager.
		UnityPlayer.UnitySendMessage("GameManager", "onFetchCompleted", "");
	}

	public void onAdUnavailable(String message) {

	}

}
