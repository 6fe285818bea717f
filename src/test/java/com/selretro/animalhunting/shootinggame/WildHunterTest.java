/*
 * Robolectric tests that launch WildHunter against stubbed SDKs and check what those stubs logged.
 * The "Platform", "FlurryAgent" and "UnityPlayer" log tags stand for the game center, the
 * analytics and the messages the game's scripts receive. call reaches private methods by
 * reflection and then idles the main looper, so any Handler message the method posted has run
 * before the assertions. Store's paid flag is static and shared by every test, which is why unpay
 * resets it after each one.
 */
package com.selretro.animalhunting.shootinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.fullscreen.Resources;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each job is driven as the game's scripts drive it: by name, private methods too. */
@RunWith(RobolectricTestRunner.class)
public class WildHunterTest {

	@After
	public void unpay() {
		// Without this reset, a test that turned payment on would make purchases in later tests
		// succeed.
		Store.setPaidForTest(false);
	}

	/** Launches the activity and forgets what the launch logged. */
	private static WildHunter launch() {
		// setup runs the lifecycle up to resume and idles the main looper between steps, so
		// messages posted at once, such as the stubbed Unity Ads fetch, have already been logged;
		// the 200 ms delayed server time has not.
		WildHunter activity = Robolectric.buildActivity(WildHunter.class).setup().get();
		// Clears launch noise (onStart, onResume, the fetch message), so assertions see only the
		// test's own calls.
		ShadowLog.clear();
		return activity;
	}

	/**
	 * T is inferred from the assignment at the call site; a void method gives null, which callers
	 * ignore.
	 */
	private static <T> T call(WildHunter activity, String method, ClassParameter<?>... args) {
		T result = ReflectionHelpers.callInstanceMethod(activity, method, args);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	private static List<String> logOf(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> gameHeard() {
		// Every UnitySendMessage is logged here as "Object.method(arg)".
		return logOf("UnityPlayer");
	}

	private static SharedPreferencesHelper prefs() {
		// Opens the "WildHunter" preferences file, which the adFree tests read and write.
		return new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "WildHunter");
	}

	@Test
	public void launch_showsLoadingAndDisclaimerThenServerTime() {
		ActivityController<WildHunter> controller = Robolectric.buildActivity(WildHunter.class).setup();
		WildHunter activity = controller.get();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.fake_loading).getVisibility());
		Dialog disclaimer = ShadowDialog.getLatestDialog();
		assertTrue(disclaimer.isShowing());
		// Stays -1 until the stub's delayed answer reaches the listener.
		assertEquals(-1, activity.getServerTime());

		long before = System.currentTimeMillis() / 1000;
		// Advancing the looper by one second passes the stub's 200 ms delay and delivers the
		// server time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The stored value is the stub's epoch seconds plus the time zone offset, so subtracting
		// the offset recovers wall-clock seconds; for example, at UTC+1 an answer of 1000 is
		// stored as 4600 and gives back 1000.
		long seconds = activity.getServerTime() - WildHunter.GetTimeZoneOffsetSecond();
		assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);

		controller.pause().stop().destroy();
		// containsAll, because Platform also logs onCreate; FlurryAgent must log exactly one
		// session start and end and no events.
		assertTrue(logOf("Platform").containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy")));
		assertEquals(List.of("start session", "end session"), logOf("FlurryAgent"));
	}

	@Test
	public void hideFakeLoading() {
		WildHunter activity = launch();
		call(activity, "internalHideFakeLoading");
		assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
	}

	@Test
	public void serverTime_ignoresAnswersOfZeroOrLess() {
		WildHunter activity = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		long known = activity.getServerTime();
		// The listener the activity registered through Platform.setGetServerTimeListener, called
		// here directly with bad answers.
		Resources.GetServerTimeListener listener = ReflectionHelpers.getStaticField(
				com.doodlemobile.gamecenter.Platform.class, "serverTimeListener");

		listener.onServerTimeRecived(0);
		listener.onServerTimeRecived(-5);
		// Neither 0 nor -5 may replace the time the stub gave earlier.
		assertEquals(known, activity.getServerTime());
	}

	@Test
	public void elapsedAndLeftTime() throws InterruptedException {
		WildHunter activity = launch();
		long elapsed = activity.getElapsedRealTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Elapsed real time follows the looper's fake clock, so five idle seconds add exactly 5000
		// ms.
		assertEquals(elapsed + 5000, activity.getElapsedRealTime());

		// Robolectric leaves System.currentTimeMillis on the real clock.
		Thread.sleep(20);
		// The 20 ms slept is real time, so the result must be at least 20 and under a minute.
		float left = call(activity, "internalGetLeftTime");
		assertTrue(left >= 20 && left < 60000);
	}

	@Test
	public void isUnityAds_isACoinFlipAtLaunch() {
		boolean seenTrue = false, seenFalse = false;
		// Stops at the first launch that has shown both values; if the flip is fair, 64 equal
		// results in a row happen with probability 2 in 2^64. create() alone is enough to set the
		// flag.
		for (int i = 0; i < 64 && !(seenTrue && seenFalse); i++) {
			boolean flip = Robolectric.buildActivity(WildHunter.class).create().get().isUnityAds();
			seenTrue |= flip;
			seenFalse |= !flip;
		}
		assertTrue(seenTrue && seenFalse);
	}

	@Test
	public void billing_paidPurchaseTellsGameManagerAndStoresAdFree() {
		WildHunter activity = launch();
		// Starting billing calls Store.onCreate; without it the stub refuses every purchase.
		call(activity, "internalStartBilling");
		Store.setPaidForTest(true);

		// Index 1 names the second Goods; its success both tells the game and stores adFree = 1.
		call(activity, "purchase", ClassParameter.from(int.class, 1));
		assertEquals(List.of("GameManager.onPurcaseSuccess(money_499)"), gameHeard());
		assertEquals(1, prefs().getInt("adFree", 0));
	}

	@Test
	public void billing_purchaseBeforeStartOrUnpaidTellsNothing() {
		WildHunter activity = launch();
		Store.setPaidForTest(true);
		// Refused, because billing has not started yet.
		call(activity, "purchase", ClassParameter.from(int.class, 1));

		call(activity, "internalStartBilling");
		Store.setPaidForTest(false);
		// Billing has started, but the stub answers unpaid, so no Goods success runs.
		call(activity, "purchase", ClassParameter.from(int.class, 2));

		assertTrue(gameHeard().isEmpty());
		// Neither attempt may store the adFree flag.
		assertEquals(0, prefs().getInt("adFree", 0));
	}

	@Test
	public void fullScreen_showsAndBackKeyHidesIt() {
		WildHunter activity = launch();
		// The stub reports ready as soon as Platform.onCreate has seen an activity.
		assertTrue(call(activity, "internalIsFulScreenSmallReady"));
		call(activity, "interalShowFullScreen");
		assertTrue(call(activity, "internalIsFullScreenSmallShowing"));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs the hide message the back key posted to Platform's handler.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(call(activity, "internalIsFullScreenSmallShowing"));
		// The back key was used up by closing the fullscreen, so the activity stays.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void fullScreen_neverForAdFreePlayer() {
		// Stored before launch, so the flag is already there when the activity starts.
		prefs().putInt("adFree", 1);
		WildHunter activity = launch();
		call(activity, "interalShowFullScreen");
		// Neither the normal nor the exit fullscreen may show for an ad-free player.
		call(activity, "interalShowFullScreenExit");
		assertFalse(call(activity, "internalIsFullScreenSmallShowing"));
	}

	@Test
	public void backKey_withNoFullScreenGoesOnToDefault() {
		WildHunter activity = launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// With no fullscreen showing, the back key falls through to the default handling, which
		// finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitFullScreen_closingTellsUICloseDialog() {
		WildHunter activity = launch();
		call(activity, "interalShowFullScreenExit");
		assertTrue(call(activity, "internalIsFullScreenSmallShowing"));
		// Showing the exit fullscreen sends the game nothing.
		assertTrue(gameHeard().isEmpty());

		call(activity, "internalHideFullScreenSmall");
		// Only the hide fires Platform's close listener, which the activity turns into this single
		// message.
		assertEquals(List.of("UICloseDialog.CloseScreen(empty)"), gameHeard());
	}

	@Test
	public void featureView_showsAtItsRectAndHides() {
		WildHunter activity = launch();
		call(activity, "internalShowFeatureView", ClassParameter.from(int.class, 1));
		call(activity, "internalHideFeatureView");
		List<String> asked = logOf("Platform");
		// Rect prints as left, top - right, bottom: feature view 1 spans 200 to 600 across and 405
		// to 480 down, a 400 by 75 area.
		assertTrue(asked.contains("show feature view Rect(200, 405 - 600, 480)"));
		// The hide must be the last thing Platform was asked.
		assertEquals("hide feature view", asked.get(asked.size() - 1));
	}

	@Test
	public void moreGames() {
		WildHunter activity = launch();
		call(activity, "internalMoreGames");
		assertTrue(logOf("Platform").contains("more games"));
	}

	@Test
	public void rating_opensMarketPageOfThisPackage() {
		WildHunter activity = launch();
		call(activity, "internalDirectToMarket");
		// Robolectric records the started intent instead of resolving it.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.selretro.animalhunting.shootinggame",
				started.getDataString());
	}

	@Test
	public void rating_withNothingToOpenTheMarketShowsToast() {
		WildHunter activity = launch();
		// With checkActivities on, starting an intent that no activity can handle throws, and no
		// market app exists here, so the activity must show its toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		call(activity, "internalDirectToMarket");
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toast() {
		WildHunter activity = launch();
		call(activity, "internalShowTotal", ClassParameter.from(String.class, "Wave 3"));
		assertEquals("Wave 3", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analytics() {
		WildHunter activity = launch();
		call(activity, "flurrySend", ClassParameter.from(String.class, "level_start"));
		call(activity, "flurrySendMap", ClassParameter.from(String.class, "shot"),
				ClassParameter.from(String.class, "animal"), ClassParameter.from(String.class, "deer"));
		// The key and value become a one-entry map, which the stub logs in Map's toString form.
		assertTrue(logOf("FlurryAgent").containsAll(List.of("event level_start", "event shot {animal=deer}")));
	}

	private static ShadowAlarmManager alarms() {
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void notification_alarmPostsNotificationThatOpensTheGame() throws Exception {
		WildHunter activity = launch();
		long before = System.currentTimeMillis();
		// Arguments are id, delay in milliseconds, title and message; the alarm is set for now
		// plus the delay.
		activity.SetNotification(7, 60000, "Hunt", "The deer are back");
		shadowOf(Looper.getMainLooper()).idle();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// Taking the delay off the trigger time gives the moment the alarm was set, which must lie
		// between before and now.
		long setAt = alarm.getTriggerAtMs() - 60000;
		assertTrue(setAt >= before && setAt <= System.currentTimeMillis());
		// Firing the PendingIntent stands in for the alarm going off; the idle delivers the
		// broadcast to MyReceiver.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posted under the alarm's own id.
		Notification notification = shadowOf(nm).getNotification(7);
		assertEquals("Hunt", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("The deer are back", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		// The four-argument form aims the notification back at WildHunter itself.
		assertEquals(WildHunter.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void notification_sixArgumentFormCarriesItsClassAndType() {
		WildHunter activity = launch();
		// Arguments are id, activity class, delay, title, message and type.
		activity.SetNotification(3, "com.example.Other", 1000, "Energy", "Full", "energy_open");
		shadowOf(Looper.getMainLooper()).idle();

		PendingIntent operation = alarms().getNextScheduledAlarm().operation;
		Intent intent = shadowOf(operation).getSavedIntent();
		assertEquals("com.example.Other", intent.getStringExtra("unityClass"));
		assertEquals("energy_open", intent.getStringExtra("Type"));
		assertEquals(3, intent.getIntExtra("id", 0));
	}

	@Test
	public void notification_cancelRemovesOnlyThatId() {
		WildHunter activity = launch();
		activity.SetNotification(1, 60000, "One", "first");
		shadowOf(Looper.getMainLooper()).idle();
		activity.SetNotification(2, 60000, "Two", "second");
		shadowOf(Looper.getMainLooper()).idle();

		// Cancelling matches by request code, so only the alarm set for id 1 goes.
		activity.CancelNotification(1);
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowAlarmManager.ScheduledAlarm> left = alarms().getScheduledAlarms();
		assertEquals(1, left.size());
		// The remaining alarm's request code is its id, 2.
		assertEquals(2, shadowOf(left.get(0).operation).getRequestCode());
	}

	@Test
	public void unityAds_fetchAtLaunchAndWatchedVideoTellsGameManager() {
		// Built without launch so that the fetch message logged during setup is not cleared.
		WildHunter activity = Robolectric.buildActivity(WildHunter.class).setup().get();
		assertEquals(List.of("GameManager.onFetchCompleted()"), gameHeard());

		call(activity, "internalShowUnityAds");
		// The stub plays the video to its end at once; the completed flag reaches the game as
		// "TRUE", right after the fetch message.
		assertEquals("GameManager.onVideoCompleted(TRUE)", gameHeard().get(1));
	}
}
