package app.download.csa.service;

import app.device.info.ProfileInfo;

/**
 * Runs on the UI thread: ends the task and hands the list to its listener.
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
		owner.running = false;
		owner.listener.onPagesReady(files, id);
	}
}
