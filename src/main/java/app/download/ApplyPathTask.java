package app.download;

/**
 * Delayed runnable that passes the list URL to startJob.
 */
class ApplyPathTask implements Runnable {
	final DocumentView owner;
	final String url;
	ApplyPathTask(DocumentView documentView, String listUrl) {
		owner = documentView;
		url = listUrl;
	}
	public void run() {
		owner.startJob(url);
	}
}
