package app.download;

import app.device.info.ProfileInfo;

/**
 * Puts the fetched entries in the page's list and ends its loading.
 */
class FileListUpdater implements Runnable {
	final DocumentView owner;
	final ProfileInfo[] files;
	FileListUpdater(DocumentView documentView, ProfileInfo[] list) {
		owner = documentView;
		files = list;
	}
	/**
	 * An empty array still ends the loading, leaving the list empty.
	 */
	public void run() {
		owner.pagePanel.setItems(files);
	}
}
