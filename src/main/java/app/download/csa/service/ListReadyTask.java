package app.download.csa.service;

import app.device.info.ProfileInfo;

/**
 * Runs on the UI thread: hands the list to the task's listener.
 */
class ListReadyTask implements Runnable {
	final DownloadTask owner;
	final ProfileInfo[] files;
	final int id;
	ListReadyTask(DownloadTask downloadTask, ProfileInfo[] list, int itemId) {
		owner = downloadTask;
		files = list;
		id = itemId;
	}
	public void run() {
		// Throws if no listener was set on the DownloadTask.
		owner.listener.onListReady(files, id);
	}
}
