package app.download;

import static app.download.Pages.doc;
import static app.download.Pages.intent;
import static app.download.Pages.launch;
import static app.download.Pages.record;
import static app.download.Pages.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.notify.cache.AppStrings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	/**
	 * Adds a true flag and the path of the file to open to the document intent.
	 */
	static Intent open(String json, String path) {
		return intent(json).putExtra(AppStrings.getString(91), true).putExtra(AppStrings.getString(75), path);
	}

	@Test
	public void shownDocumentsAreRecordedAndTrackedByKind() {
		Context context = RuntimeEnvironment.getApplication();
		// Kind 1 is recorded in primary_records and kind 3 in alt_records, both with state 1, and
		// each is counted once. Kind 2 gets no record and no count.
		launch(intent(doc(1, 1, "key1", "none.png", "")));
		launch(intent(doc(3, 3, "key3", "none.png", "")));
		launch(intent(doc(2, 2, "key2", "none.png", "")));
		assertEquals(1, record(context, "primary_records", "key1"));
		assertEquals(1, record(context, "alt_records", "key3"));
		assertEquals(-1, record(context, "primary_records", "key2"));
		assertEquals(-1, record(context, "alt_records", "key2"));
		assertEquals(1, tracked(context, 1));
		assertEquals(1, tracked(context, 3));
		assertEquals(0, tracked(context, 2));
	}

	@Test
	public void openIntentStartsAViewerOnTheFileOrTheDocument() throws Exception {
		String json = doc(1, 2, "key1", "http://localhost/main.png", "");
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doc.pdf");
		// The file has to exist, or the viewer gets the document URL instead.
		file.createNewFile();
		DownloadActivity first = launch(open(json, file.getPath())).get();
		Intent viewer = shadowOf(first).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.fromFile(file), viewer.getData());
		assertTrue(first.isFinishing());

		ActivityController<DownloadActivity> controller = launch(intent(json));
		// A missing file falls back to the document URL. An empty path starts nothing and leaves
		// the activity open.
		controller.newIntent(open(json, "missing.pdf"));
		assertEquals(Uri.parse("http://localhost/main.png"), shadowOf(controller.get()).getNextStartedActivity().getData());
		controller.newIntent(open(json, ""));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertFalse(controller.get().isFinishing());
	}
}
