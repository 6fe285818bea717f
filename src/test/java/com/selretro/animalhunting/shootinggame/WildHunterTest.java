package com.selretro.animalhunting.shootinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WildHunterTest {

	@Test
	public void launch() {
		ActivityController<WildHunter> controller = Robolectric.buildActivity(WildHunter.class).setup();
		WildHunter activity = controller.get();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.fake_loading).getVisibility());
		Dialog disclaimer = ShadowDialog.getLatestDialog();
		assertTrue(disclaimer.isShowing());
		assertEquals(-1, activity.getServerTime());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(WildHunter.GetTimeZoneOffsetSecond() + System.currentTimeMillis() / 1000,
				activity.getServerTime());

		controller.pause().stop().destroy();
	}
}
