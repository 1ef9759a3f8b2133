package app.download;

/**
 * Delayed runnable that passes the stored string to startJob.
 */
class ApplyPathTask implements Runnable {
	final DocumentView owner;
	final String status;
	ApplyPathTask(DocumentView documentView, String path) {
		owner = documentView;
		status = path;
	}
	public void run() {
		owner.startJob(status);
	}
}
