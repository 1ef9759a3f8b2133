/*
 * Broadcasts document changes to the registered listeners synchronously, on whichever thread calls
 * post.
 */
package app.download.csa.events;

import app.device.info.DocumentItem;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells every registered listener, each once, that a document changed.
 */
public class EventBus {
	/**
	 * Copy-on-write, so a post walks a snapshot of the listeners.
	 */
	static final CopyOnWriteArrayList<PanelListener> listeners = new CopyOnWriteArrayList<PanelListener>();

	public static void register(PanelListener listener) {
		// addIfAbsent keeps a repeated register from doubling the calls.
		listeners.addIfAbsent(listener);
	}
	public static void post(DocumentItem item) {
		for (PanelListener listener : listeners) {
			listener.onDocumentChanged(item);
		}
	}
}
