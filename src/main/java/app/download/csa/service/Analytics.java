package app.download.csa.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records events on the device: a count per event type in the app's preferences.
 */
public class Analytics {
	public void track(Context context, int type) {
		SharedPreferences preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
		String key = String.valueOf(type);
		// A type seen for the first time counts 1. apply() writes in the background, but later
		// reads see the new count at once.
		preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
	}
}
