package app.download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (see README): launches DownloadActivity under Robolectric with the document JSON file
 * named by -Ddocument, lets the page fetch from the content server, then prints what it shows.
 * The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPage {
	@Test
	public void start() throws Exception {
		// Without -Ddocument it reads stubs/document.json relative to the working directory.
		String json = new String(Files.readAllBytes(Paths.get(System.getProperty("document", "stubs/document.json"))), "UTF-8");
		DownloadActivity activity = Pages.launch(Pages.intent(json)).get();
		// Adds up to 30 rounds after launch's 5 so fetches from the server can finish.
		Pages.settle(() -> false, 30);
		System.out.print(Pages.describe(activity.documentActivity.pageView.getPanel()));
	}
}
