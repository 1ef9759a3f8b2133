package app.download;

import android.view.View;

/**
 * A click on the page shares the document's title and key through the chooser.
 */
class ItemClickListener implements View.OnClickListener {
	final DocumentView owner;
	ItemClickListener(DocumentView documentView) {
		owner = documentView;
	}
	public void onClick(View v) {
		// The shared text is the title, one space, then the key: "Title 1 keyA" in the tests.
		owner.activity.startActivity(owner.createShareIntent(owner.document.title + " " + owner.document.key));
	}
}
