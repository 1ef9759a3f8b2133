/*
 * Runs on the shared queue worker, or directly from TaskQueue.add when the file exists. Status
 * moves from 2 to 3 on success or to 5 on failure, and only a saved file reaches sendResult.
 */
package app.download.csa.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches one item into a part file and renames it when complete; a file already there is
 * reported without being fetched again.
 */
class TransferTask implements Runnable {
	final TaskQueue owner;
	final DownloadItem item;
	TransferTask(TaskQueue taskQueue, DownloadItem downloadItem) {
		owner = taskQueue;
		item = downloadItem;
	}
	public void run() {
		if (!item.file.exists()) {
			item.status = 2;
			try {
				fetch();
			} catch (IOException ex) {
				item.status = 5;
				owner.sendProgress(0, false, true);
				return;
			}
		}
		item.status = 3;
		owner.sendProgress(100, true, false);
		owner.sendResult(item);
	}
	private void fetch() throws IOException {
		URLConnection connection = new URL(item.url).openConnection();
		InputStream in = connection.getInputStream();
		int length = connection.getContentLength();
		item.file.getParentFile().mkdirs();
		// Writing to a part file and renaming it at the end means exists checks never see a
		// half-written picture.
		File part = new File(item.file.getPath() + ".part");
		try {
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				long total = 0;
				int percent = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					total += n;
					// Percent uses long arithmetic and is sent only when it changes; for 200
					// bytes, 100 read gives 50. A missing length of -1 sends no progress.
					if (length > 0 && total * 100 / length != percent) {
						percent = (int) (total * 100 / length);
						owner.sendProgress(percent, false, false);
					}
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		// A failed rename is thrown, so run reports it as an error.
		if (!part.renameTo(item.file)) throw new IOException(item.file.getPath());
	}
}
