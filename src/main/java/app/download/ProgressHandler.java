/*
 * Turns progress messages, registered through TaskQueue in refresh, into panel status text for the
 * current document only. An error takes precedence over ready. Otherwise the status shows a
 * percentage, for example string 47 followed by " 42%".
 */
package app.download;

import app.notify.cache.AppStrings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final DocumentView owner;
	ProgressHandler(DocumentView documentView) {
		owner = documentView;
	}
	public void handleMessage(Message msg) {
			
		Bundle data = msg.getData();
		int docId = data.getInt(AppStrings.getString(85), -1);
		boolean error = data.getBoolean(AppStrings.getString(96), false);
		boolean ready = data.getBoolean(AppStrings.getString(95), false);
		int percent = data.getInt(AppStrings.getString(94), 0);
		if( owner.document.id == docId ) {
			if( error) {
				owner.pagePanel.setStatus(AppStrings.getString(49));
			} else if (ready) {
				owner.pagePanel.setStatus(AppStrings.getString(88));
			} else {
					owner.pagePanel.setStatus(AppStrings.getString(47) +" "+percent+"%");
			}
		}
	}
}
