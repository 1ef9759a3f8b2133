/*
 * Handles a tap on a document in a list. A document already downloaded is deleted and a toast
 * shows its name. Any other document opens as a new page in the same way handleNewIntent does, but
 * without the same-id check.
 */
package app.download;

import app.device.info.DocumentItem;
import app.download.csa.service.Analytics;
import app.notify.cache.AppStrings;
import app.notify.cache.DeviceUtils;
import app.notify.cache.RecordStore;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

class ItemClickHandler implements AdapterView.OnItemClickListener {
	final DocumentActivity owner;
	ItemClickHandler(DocumentActivity documentActivity) {
		owner = documentActivity;
	}
	public void onItemClick(AdapterView parent, View v, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		DocumentItem item = (DocumentItem)adapter.getItem(position);
		if( DeviceUtils.isDownloaded(owner.activity, item.key ) ) {
			DeviceUtils.deleteFile(owner.activity, item.key);
			Toast.makeText(owner.activity, AppStrings.getString(93) + item.name,
                                                            
					1500).show();
        	return;
		}
			
		String loadingText = "";
		if(owner.pageView != null)
			loadingText = owner.pageView.getStateText();
		owner.removeFromHistory(item);
		owner.pageView = new DocumentView(owner.activity, item, loadingText);
		
		owner.pageView.setItemClickListener(owner.itemClickListener);
		owner.showView(owner.pageView.pagePanel);
		owner.pushDocument(item);

		// The record is saved before state is set to 1, so the saved copy keeps the earlier state
		// and the update that follows writes state 1.
		RecordStore.saveRecordSecondary(owner.activity,item);

		item.state = 1;
		RecordStore.updateRecordSecondary(owner.activity, item);
		new Analytics().track(owner.activity, 2);
			
	}

}
