/*
 * Places downloaded images. The document id is taken from the parent directory of the file path,
 * and files for other documents are ignored. Index -1 sets the main image, and index n sets page
 * n.
 */
package app.download;

import app.notify.cache.AppStrings;
import app.notify.cache.FileBitmapLoader;
import app.notify.cache.ResourceLoader;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
	final DocumentView owner;
	
	ResultHandler(DocumentView documentView) {
		owner = documentView;
	}
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		// A missing index key reads as 0, so it is treated as page 0. Indexes below -1 are
		// ignored.
		int index = data.getInt(ResourceLoader.lookupString(owner.activity ,121));
		String path = data.getString(AppStrings.getString(118));

			int documentId = owner.parseDocumentId(path);
			if( documentId == owner.document.id){
				if( index == -1 ) {
					Bitmap picture = FileBitmapLoader.getBitmap(owner.activity, path);
					owner.pagePanel.setPage(picture);
				} else if( index > -1 ) {
					Bitmap picture = FileBitmapLoader.getBitmap(owner.activity, path);
					owner.pagePanel.setPage(picture, index);
				}
		}
		
	}	

}
