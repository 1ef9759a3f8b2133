package app.notify.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FileBitmapLoader {
	/**
	 * The decoded picture, null where the file is missing or no picture.
	 */
	public static Bitmap getBitmap(Context context, String path) {
		// The context is not used, and decoding happens on the calling thread.
		return BitmapFactory.decodeFile(path);
	}
}
