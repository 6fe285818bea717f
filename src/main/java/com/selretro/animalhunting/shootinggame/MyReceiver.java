/*
 * Turns an alarm broadcast into a notification, driven entirely by the intent's extras: "id",
 * "unityClass", "title" and "message". It builds the tap target first, then picks a builder by
 * platform version, creating the "game_events" channel on Android 8.0 and later, where a
 * notification must name a channel. The id is used twice, as the PendingIntent request code and as
 * the notification id, so a second alarm with the same id replaces the earlier notification.
 */
package com.selretro.animalhunting.shootinggame;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarm set by WildHunter.SetNotification and posts its notification under its id.
 * Tapping the notification opens the activity named by the "unityClass" extra.
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "game_events";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "id" extra gives 0, so every alarm without one shares notification 0.
		int id = intent.getIntExtra("id", 0);
		Intent open = new Intent().setClassName(context, intent.getStringExtra("unityClass"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code and
		// matching intent take this intent's extras instead of keeping the old ones.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, open,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Runs on every broadcast; creating a channel whose id already exists adds no second
			// channel.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Game events",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// setAutoCancel removes the notification once the player taps it and the activity opens.
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		nm.notify(id, builder.build());
	}
}
