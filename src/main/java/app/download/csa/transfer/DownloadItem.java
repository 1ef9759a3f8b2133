package app.download.csa.transfer;

import java.io.File;

/**
 * One picture to fetch into a file. Status: 0 new, 1 queued, 2 in progress, 3 saved, 5 failed.
 */
public class DownloadItem {
	final String url;
	final File file;
	/**
	 * Volatile because the transfer worker writes it and the UI thread reads it.
	 */
	volatile int status;
	/**
	 * TaskQueue.sendResult unboxes the tag as an Integer, so it must be set to one before the item
	 * is queued.
	 */
	Object tag;

	public DownloadItem(String url, File file, int status) {
		this.url = url;
		this.file = file;
		this.status = status;
	}
	public void setTag(Object tag) {
		this.tag = tag;
	}
	public Object getTag() {
		return tag;
	}
	public File getFile() {
		return file;
	}
	public int getStatus() {
		return status;
	}
}
