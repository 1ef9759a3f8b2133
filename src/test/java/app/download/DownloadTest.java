/*
 * Serves pictures from a local HTTP server and checks that they land in files and picture views,
 * that the status text follows a transfer, and that checkStatus prefers downloaded over cached.
 * Status texts are number tokens, since AppStrings returns a number's own decimal text, so "47
 * 50%" is token 47 followed by a percent.
 */
package app.download;

import static app.download.Pages.base;
import static app.download.Pages.describe;
import static app.download.Pages.doc;
import static app.download.Pages.intent;
import static app.download.Pages.launch;
import static app.download.Pages.settle;
import static app.download.Pages.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.notify.cache.CacheDirs;
import app.notify.cache.DeviceUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	HttpServer server;

	@Before
	public void serve() throws Exception {
		files.put("/main.png", Files.readAllBytes(Paths.get("stubs/server/main.png")));
		files.put("/page.png", Files.readAllBytes(Paths.get("stubs/server/page1.png")));
		// 200 bytes, so when 100 have arrived TransferTask computes 100 * 100 / 200 = 50 percent.
		files.put("/slow.png", new byte[200]);
		server = Pages.serve(files);
	}
	@After
	public void stop() {
		server.stop(0);
	}
	@Test
	public void picturesDownloadAndAppearInPlace() {
		String b = base(server);
		DownloadActivity activity = launch(intent(doc(1, 2, b + "/doc", b + "/main.png", b + "/page.png|" + b + "/main.png"))).get();
		settle(() -> describe(activity.documentActivity.contentView).contains("text: 88"), 50);
		// After the summary every picture view holds a picture rather than a placeholder, followed
		// by status 88.
		assertEquals("picture 48x48\npicture 64x64\npicture 48x48\npicture 64x64\ntext: 88\n",
				describe(activity.documentActivity.contentView).split("Summary 1\n")[1]);
		File main = CacheDirs.getContextItemFile(activity, activity.documentActivity.pageView.document);
		// The main file lies in a folder named by document id 1.
		assertEquals("1", main.getParentFile().getName());
		assertTrue(main.exists());
		// main.png serves as both main and page picture, yet it is fetched only once.
		assertEquals(1, (int) Pages.hits.get("/main.png"));
		assertEquals(1, (int) Pages.hits.get("/page.png"));
	}

	@Test
	public void statusFollowsTheTransfer() {
		String b = base(server);
		ActivityController<DownloadActivity> controller = launch(intent(doc(1, 2, "keyA", b + "/slow.png", "")));
		DownloadActivity activity = controller.get();
		Pages.slow[0].countDown();
		settle(() -> status(activity).equals("47 50%"), 50);
		assertEquals("47 50%", status(activity));
		// checkStatus replaces the progress text while the transfer is still held.
		activity.documentActivity.pageView.checkStatus();
		assertEquals("48", status(activity));
		controller.newIntent(intent(doc(2, 2, "keyB", b + "/missing.png", "")));
		settle(() -> false, 2);
		// Document B's main picture is not served, and its page shows 77.
		assertEquals("77", status(activity));
		Pages.slow[1].countDown();
		settle(() -> status(activity).equals("49"), 50);
		assertEquals("49", status(activity));
		assertTrue(DocumentActivityTest.back(activity));
		// Going back to document A shows 88 and marks it cached, since its main file is now saved.
		assertEquals("88", status(activity));
		assertTrue(activity.documentActivity.pageView.document.alreadyCached);
	}

	@Test
	public void checkStatusTellsDownloadedBeforeCached() throws Exception {
		DownloadActivity activity = launch(intent(doc(3, 2, "keyC", "none.png", ""))).get();
		DocumentView page = activity.documentActivity.pageView;
		File cached = CacheDirs.getContextItemFile(activity, page.document);
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		// A file named by the encoded key, directly in the download folder, counts as downloaded.
		File downloaded = new File(cached.getParentFile().getParentFile(), DeviceUtils.getUrlDir("keyC"));
		downloaded.createNewFile();
		page.checkStatus();
		// With both files present, downloaded wins: token 46.
		assertEquals("46", status(activity));
		assertTrue(page.document.alreadyDownloaded);
		downloaded.delete();
		page.checkStatus();
		assertEquals("88", status(activity));
		assertTrue(page.document.alreadyCached);
	}
}
