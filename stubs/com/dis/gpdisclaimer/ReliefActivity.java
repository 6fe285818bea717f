// Stand-in for the disclaimer library: a plain dialog that the OK button closes.
package com.dis.gpdisclaimer;

import android.app.Activity;
import android.app.AlertDialog;

public class ReliefActivity {
	public static void showDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Disclaimer")
				.setMessage("This game is for entertainment only.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
