/*
 * Checks the list of further documents that a page fetches, and clicks on its entries. The
 * launched page's key is the server base plus /doc, and the list comes from that key with the
 * .json suffix.
 */
package app.download;

import static app.download.Pages.base;
import static app.download.Pages.describe;
import static app.download.Pages.doc;
import static app.download.Pages.intent;
import static app.download.Pages.launch;
import static app.download.Pages.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.download.csa.ui.ViewPanel;
import app.notify.cache.CacheDirs;
import app.notify.cache.DeviceUtils;

import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
	HttpServer server;
	DownloadActivity activity;
	ViewPanel first;

	@Before
	public void launchWithList() throws Exception {
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		// The list holds documents 5 and 6, served where the key plus StringPool.keySuffix points.
		files.put("/doc.json", ("[" + doc(5, 2, "key5", "none.png", "") + "," + doc(6, 2, "key6", "none.png", "") + "]").getBytes("UTF-8"));
		server = Pages.serve(files);
		activity = launch(intent(doc(1, 2, base(server) + "/doc", "none.png", ""))).get();
		first = activity.documentActivity.pageView.getPanel();
		// Waits until the fetched entries show.
		settle(() -> describe(first).contains("list entry"), 50);
	}
	@After
	public void stop() {
		server.stop(0);
	}
	void clickEntry(int position) {
		// ViewPanel adds the list last, so it is the last child.
		ListView list = (ListView) first.getChildAt(first.getChildCount() - 1);
		list.performItemClick(null, position, position);
		settle(() -> false, 2);
	}

	@Test
	public void listOfFurtherDocumentsIsShown() {
		assertTrue(describe(first).endsWith("\nlist entry: Title 5\nlist entry: Title 6\n"));
	}

	@Test
	public void clickOnAnEntrySlidesItsPageInAndRecordsIt() {
		clickEntry(1);
		DocumentActivity owner = activity.documentActivity;
		ViewPanel page = owner.pageView.getPanel();
		assertSame(page, owner.contentView);
		assertEquals("text: Title 6", describe(page).split("\n")[0]);
		assertEquals(2, owner.viewStack.size());
		// The new page slides in from the right while the first slides out to the left.
		assertSame(owner.slideInRight, page.getAnimation());
		assertSame(owner.slideOutLeft, first.getAnimation());
		// Opening an entry writes its record to the secondary table and counts event type 2 once.
		assertEquals(1, Pages.record(activity, "secondary_records", "key6"));
		assertEquals(1, Pages.tracked(activity, 2));
	}

	@Test
	public void clickOnADownloadedEntryDeletesItsFile() throws Exception {
		// The download folder: the parent of the id folder that holds the main file.
		File folder = CacheDirs.getContextItemFile(activity, activity.documentActivity.pageView.document).getParentFile().getParentFile();
		folder.mkdirs();
		File downloaded = new File(folder, DeviceUtils.getUrlDir("key5"));
		// The encoded key file marks entry 5 as downloaded.
		downloaded.createNewFile();
		clickEntry(0);
		assertFalse(downloaded.exists());
		// Instead of opening, the file is deleted, a toast shows token 93 followed by the name,
		// and the first page stays shown.
		assertEquals("93name5", ShadowToast.getTextOfLatestToast());
		assertSame(first, activity.documentActivity.contentView);
	}
}
