/*
 * Called by EventBus.post, on the posting thread, with the changed document.
 */
package app.download.csa.events;

import app.device.info.DocumentItem;

public interface PanelListener {
	void onDocumentChanged(DocumentItem item);
}
