package app.notify.cache;

import android.content.Context;

/**
 * The program's own strings, looked up by number. Each number stands for itself: its token is the
 * number's decimal text, so a value written under a number is read back under the same number.
 */
public class AppStrings {
	static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	public static String getString(int id) {
		// The token is the decimal text: getString(85) is "85".
		return String.valueOf(id);
	}
}
