package app.notify.cache;

import android.content.Context;

/**
 * Looks up the program's own strings by number, with the same tokens as AppStrings.
 */
public class ResourceLoader {
	/**
	 * The context is not read, so null is accepted, as the tests pass it.
	 */
	public static String lookupString(Context context, int id) {
		return AppStrings.getString(id);
	}
}
