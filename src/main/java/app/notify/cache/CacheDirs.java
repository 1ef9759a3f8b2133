package app.notify.cache;

import app.device.info.DocumentItem;

import android.content.Context;

import java.io.File;

public class CacheDirs {
	/**
	 * The document's main file: the file its main picture (url) is downloaded to.
	 */
	public static File getContextItemFile(Context context, DocumentItem item) {
		return DeviceUtils.getDownloadFile(context, DeviceUtils.getUrlDir(item.url), item.id);
	}
}
