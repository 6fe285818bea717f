/*
 * Keeps int values in one private SharedPreferences file chosen by name; reads fall back to the
 * given default.
 */
package com.selretro.animalhunting.shootinggame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values kept in the context's SharedPreferences of the given name.
 */
public class SharedPreferencesHelper {
	private final SharedPreferences preferences;

	public SharedPreferencesHelper(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		// commit writes synchronously, so a value written here is stored before the call returns.
		preferences.edit().putInt(key, value).commit();
	}
}
