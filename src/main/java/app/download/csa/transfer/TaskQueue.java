package app.download.csa.transfer;

import app.device.info.DocumentItem;
import app.notify.cache.AppStrings;
import app.notify.cache.ResourceLoader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fetches a document's pictures over HTTP one after another off the UI thread. All queues share
 * one worker, so no file is written by two transfers at once. Progress goes to the registered
 * handler, each saved file to the handler this queue was made with.
 */
public class TaskQueue {
	/**
	 * Static, so one thread serves all queues and transfers run strictly in the order queued,
	 * across documents.
	 */
	static final Executor worker = Executors.newSingleThreadExecutor();
	/**
	 * Static, so the progress of every queue goes to the last handler registered. With none
	 * registered, progress is dropped.
	 */
	static Handler progressHandler;
	final Context context;
	final DocumentItem document;
	final Handler resultHandler;

	public TaskQueue(Context context, DocumentItem document, Handler handler) {
		this.context = context;
		this.document = document;
		resultHandler = handler;
	}
	public static void registerHandler(Handler handler) {
		progressHandler = handler;
	}
	/**
	 * Queues the item; a file already there is reported at once instead.
	 */
	public void add(DownloadItem item) {
		// Marked queued even when the file already exists and is reported at once.
		item.status = 1;
		TransferTask task = new TransferTask(this, item);
		// A file that is already there is reported synchronously, on the caller's thread, before
		// add returns. TransferTask checks again on the worker, in case another queued transfer
		// wrote the file meanwhile.
		if (item.file.exists()) {
			task.run();
		} else {
			worker.execute(task);
		}
	}
	void sendProgress(int percent, boolean ready, boolean error) {
		Bundle data = new Bundle();
		// Keyed by the document's id, so one handler can tell the queues' progress apart.
		data.putInt(AppStrings.getString(85), document.id);
		data.putInt(AppStrings.getString(94), percent);
		data.putBoolean(AppStrings.getString(95), ready);
		data.putBoolean(AppStrings.getString(96), error);
		send(progressHandler, data);
	}
	void sendResult(DownloadItem item) {
		Bundle data = new Bundle();
		// Unboxes the tag, so a null or non-Integer tag throws.
		data.putInt(ResourceLoader.lookupString(context, 121), (Integer) item.tag);
		data.putString(AppStrings.getString(118), item.file.getAbsolutePath());
		send(resultHandler, data);
	}
	static void send(Handler handler, Bundle data) {
		// With no handler, the message is dropped.
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.setData(data);
			handler.sendMessage(msg);
		}
	}
}
