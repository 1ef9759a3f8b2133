package app.download;

/**
 * Sets the ready flag of the page's panel.
 */
class EnableFlagRunnable implements Runnable {
	final DocumentView owner;
	EnableFlagRunnable(DocumentView documentView) {
		owner = documentView;
	}
	/**
	 * It touches a view, so it must run on the UI thread, for example when posted.
	 */
	public void run() {
		owner.pagePanel.setReady(true);
	}
}
