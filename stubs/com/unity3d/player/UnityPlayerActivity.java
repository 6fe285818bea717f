// Stand-in for the Unity engine's player activity: a plain view stands where the game would draw.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		// Blank view here; Unity's activity renders the game.
		View gameView = new View(this);
		gameView.setBackgroundColor(Color.BLACK);
		setContentView(gameView);
	}
}
