package app.download.csa.transfer;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds every item handed over for download, with its status; the list may be walked on the UI
 * thread while transfers run.
 */
public class DownloadManager {
	static DownloadManager instance;
	final List<DownloadItem> items = new CopyOnWriteArrayList<DownloadItem>();

	/**
	 * Later calls keep the first instance and its list.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new DownloadManager();
		}
	}
	public static DownloadManager getInstance() {
		// Null until init has run, and NetworkUtil.handleDownload needs it set.
		return instance;
	}
	public List<DownloadItem> getItems() {
		return items;
	}
}
