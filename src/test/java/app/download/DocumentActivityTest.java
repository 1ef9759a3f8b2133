/*
 * Drives DocumentActivity through DownloadActivity under Robolectric: the page shown at launch,
 * unreadable JSON at launch and later, the stack of pages that new intents push and back pops, the
 * share click, the banner, and a posted change. The stack holds at most one page per key, so a key
 * pushed again drops its older entry.
 */
package app.download;

import static app.download.Pages.describe;
import static app.download.Pages.doc;
import static app.download.Pages.intent;
import static app.download.Pages.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.device.info.DocumentItem;
import app.download.csa.events.EventBus;
import app.download.csa.ui.ViewPanel;
import app.notify.cache.ResourceLoader;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
	/**
	 * Document A has key keyA, no main url and a page list of two entries.
	 */
	static final String A = doc(1, 2, "keyA", "", "p0|p1");

	/**
	 * Sends a back key-down straight to onKeyDown and returns whether it was taken.
	 */
	static boolean back(DownloadActivity activity) {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
	static ViewPanel shown(DownloadActivity activity) {
		return (ViewPanel) activity.documentActivity.contentView;
	}

	@Test
	public void launchShowsThePage() {
		DownloadActivity activity = launch(intent(A)).get();
		assertSame(activity.documentActivity.pageView.getPanel(), shown(activity));
		assertTrue(describe(shown(activity)).startsWith("text: Title 1\ntext: Subtitle 1\ntext: name1\ntext: Summary 1\n"
				+ "picture 48x48\nplaceholder\nplaceholder\nplaceholder\ntext: "));
	}

	@Test
	public void unreadableJsonFinishesTheActivity() {
		// An unreadable launch intent finishes the activity rather than showing a page.
		assertTrue(launch(intent("{unreadable")).get().isFinishing());
	}

	@Test
	public void unreadableNewIntentIsIgnored() {
		ActivityController<DownloadActivity> controller = launch(intent(A));
		ViewPanel page = shown(controller.get());
		controller.newIntent(intent("{unreadable"));
		Pages.settle(() -> false, 2);
		// An unreadable later intent leaves the shown page as it was.
		assertSame(page, shown(controller.get()));
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void newIntentPushesItsPageAndDropsTheOlderEntryOfItsKey() {
		ActivityController<DownloadActivity> controller = launch(intent(A));
		DocumentActivity owner = controller.get().documentActivity;
		ViewPanel pageA = shown(controller.get());
		controller.newIntent(intent(doc(2, 2, "keyB", "", "")));
		Pages.settle(() -> false, 2);
		ViewPanel pageB = shown(controller.get());
		assertEquals("text: Title 2", describe(pageB).split("\n")[0]);
		assertEquals(2, owner.viewStack.size());
		// Pushing keyA again removes the first keyA page, leaving keyB at the bottom and the new
		// page on top.
		controller.newIntent(intent(doc(3, 2, "keyA", "", "")));
		Pages.settle(() -> false, 2);
		assertEquals(2, owner.viewStack.size());
		assertSame(pageB, owner.viewStack.get(0));
		assertFalse(owner.viewStack.contains(pageA));
		DocumentView shownView = owner.pageView;
		// The same id and key as the shown page keep its page view and push nothing.
		controller.newIntent(intent(doc(3, 2, "keyA", "", "")));
		Pages.settle(() -> false, 2);
		assertSame(shownView, owner.pageView);
		assertEquals(2, owner.viewStack.size());
	}

	@Test
	public void backReturnsToThePreviousPageAndFinishesAtTheBottom() {
		ActivityController<DownloadActivity> controller = launch(intent(doc(1, 2, "keyA", "", "")));
		DownloadActivity activity = controller.get();
		ViewPanel pageA = shown(activity);
		controller.newIntent(intent(doc(2, 2, "keyB", "", "p0|p1")));
		Pages.settle(() -> false, 2);
		assertTrue(back(activity));
		assertSame(pageA, shown(activity));
		assertEquals(1, activity.documentActivity.pageView.document.id);
		assertFalse(activity.isFinishing());
		// At the bottom, back is still taken, but it finishes the activity.
		assertTrue(back(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clickOnThePageStartsTheShareChooser() {
		DownloadActivity activity = launch(intent(A)).get();
		shown(activity).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the title, a space, then the key.
		assertEquals("Title 1 keyA", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bannerIntentShowsTheBanner() {
		// Extra 308 is read under the token "308", since AppStrings gives each number's own text;
		// true asks for the banner.
		Intent intent = intent(A).putExtra(ResourceLoader.lookupString(null, 308), true);
		ActivityController<DownloadActivity> controller = launch(intent);
		DocumentActivity owner = controller.get().documentActivity;
		View banner = owner.contentView;
		// Exactly a plain View, the banner, with no page view behind it.
		assertSame(View.class, banner.getClass());
		assertNull(owner.pageView);
		controller.newIntent(intent(A));
		Pages.settle(() -> false, 2);
		ViewPanel pageA = shown(controller.get());
		controller.newIntent(intent(doc(2, 2, "keyB", "", "")));
		controller.newIntent(intent(doc(3, 2, "keyA", "", "")));
		Pages.settle(() -> false, 2);
		// The banner stays at the bottom while the re-pushed keyA drops pageA.
		assertSame(banner, owner.viewStack.get(0));
		assertFalse(owner.viewStack.contains(pageA));
	}

	@Test
	public void postedChangeOfTheShownDocumentKeepsBackOnThePage() {
		ActivityController<DownloadActivity> controller = launch(intent(A));
		DownloadActivity activity = controller.get();
		controller.newIntent(intent(doc(2, 2, "keyB", "", "")));
		Pages.settle(() -> false, 2);
		ViewPanel pageB = shown(activity);
		DocumentItem other = new DocumentItem();
		other.id = 1;
		EventBus.post(other);
		Pages.settle(() -> false, 1);
		// A change for id 1, not the shown id 2, leaves pageB not ready.
		assertFalse(pageB.isReady());
		other.id = 2;
		EventBus.post(other);
		Pages.settle(() -> false, 1);
		// After a change for the shown id, the next back is taken, yet pageB stays shown instead
		// of returning to A.
		assertTrue(back(activity));
		assertSame(pageB, shown(activity));
	}
}
