package app.notify.cache;

import app.device.info.DocumentItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Files in the download folder: a document's pictures lie in a folder named by its id, the
 * document's own downloaded file directly in the download folder.
 */
public class DeviceUtils {
	static File getDownloadDir(Context context) {
		// This lies inside the app's private files folder, not in shared storage.
		return new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
	}

	public static File getDownloadFile(Context context, String name, int id) {
		return new File(new File(getDownloadDir(context), String.valueOf(id)), name);
	}

	/**
	 * One file name per URL: the URL encoded, so that it holds no path separator.
	 */
	public static String getUrlDir(String url) {
		return Uri.encode(url);
	}

	public static String[] splitValues(String values, String separator) {
		// Callers must handle null for empty input. Quoting keeps "|" literal, and trailing empty
		// parts are dropped: "a|b|" gives two values, while "|a" gives "" and "a".
		if (values == null || values.equals("")) return null;
		return values.split(Pattern.quote(separator));
	}

	public static boolean isDownloaded(Context context, String key) {
		// This file lies directly in the download folder, not in an id folder, so it is a
		// different file from the document's main file.
		return new File(getDownloadDir(context), getUrlDir(key)).exists();
	}

	public static void deleteFile(Context context, String key) {
		// A missing file is not an error.
		new File(getDownloadDir(context), getUrlDir(key)).delete();
	}

	public static void openFile(Activity activity, String path, String key) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path))));
	}

	public static void openDocument(Activity activity, DocumentItem item) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
	}
}
