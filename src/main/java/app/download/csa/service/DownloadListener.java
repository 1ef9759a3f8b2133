/*
 * Gets a fetched document list on the UI thread, with the id given to DownloadTask.start.
 */
package app.download.csa.service;

import app.device.info.ProfileInfo;

public interface DownloadListener {
	void onListReady(ProfileInfo[] files, int itemId);
}
