package app.download.csa.service;

import android.app.Activity;

/**
 * Fetches a list of documents off the UI thread and hands it, on the UI thread, to the listener.
 */
public class DownloadTask {
	final Activity activity;
	DownloadListener listener;

	public DownloadTask(Activity activity) {
		this.activity = activity;
	}
	public void start(String url, int id) {
		// Each call gets its own thread. The lists of several calls may arrive in any order and
		// are told apart by id.
		new Thread(new ListFetchTask(this, url, id)).start();
	}
	public void setListener(DownloadListener listener) {
		// The listener is read only when a list arrives, so it must be set before then.
		this.listener = listener;
	}
}
