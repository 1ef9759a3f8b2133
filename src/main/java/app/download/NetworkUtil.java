package app.download;

import app.download.csa.transfer.DownloadItem;
import app.download.csa.transfer.DownloadManager;
import app.download.csa.transfer.TaskQueue;

import android.content.Context;

/**
 * Hands a picture to the DownloadManager, which lists it with its status, and to the queue that
 * fetches it.
 */
class NetworkUtil {
	static void handleDownload(Context context, DownloadItem item, TaskQueue queue) {
		// The item is listed before it is queued. add reports a file already there at once, and by
		// then the item is in the list.
		DownloadManager.getInstance().getItems().add(item);
		queue.add(item);
	}
}
