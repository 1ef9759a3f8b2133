/*
 * Presents documents in the host Activity as a stack of pages with slide animations. handleIntent
 * and handleNewIntent read a DocumentItem from intent extras and then either open its file
 * directly or build a DocumentView and show its panel. showView queues a ShowViewTask, which
 * pushes onto viewStack, while pushDocument pushes onto docStack. removeFromHistory and the back
 * handling treat the two stacks as index-aligned, so every shown page should be matched by exactly
 * one pushed document.
 */
package app.download;

import app.device.info.DocumentItem;
import app.device.info.StringPool;
import app.download.csa.service.Analytics;
import app.download.csa.transfer.DownloadManager;
import app.download.csa.ui.ViewPanel;
import app.notify.cache.AppStrings;
import app.notify.cache.DeviceUtils;
import app.notify.cache.RecordStore;
import app.notify.cache.ResourceLoader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import java.io.File;
import java.util.Stack;

public class DocumentActivity {
	protected View contentView;
	
	DocumentView pageView;
	TranslateAnimation slideOutLeft;
	TranslateAnimation slideInRight;
	private TranslateAnimation slideOutRight;
	private TranslateAnimation slideInLeft;
	Activity activity;
	protected DocumentItem currentDoc;
	private DocumentItem lastDoc = null;
	private Handler uiHandler = new Handler();
	Stack<View> viewStack = new Stack<View>();
	private Stack<DocumentItem> docStack = new Stack<DocumentItem>();
	AdapterView.OnItemClickListener itemClickListener;
	
	
		
	/**
	 * The AppStrings context is set first because later AppStrings lookups depend on it, and the
	 * no-title feature is requested before any content view is set, as Android requires.
	 */
	public DocumentActivity(Activity activity) {
		itemClickListener = new ItemClickHandler(this);
		this.activity = activity;
		AppStrings.setContext(activity);
		DownloadManager.init(activity);
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initAnimations();
	}
	
	public void onDestroy() {
	}
	
	/**
	 * A null or empty path does nothing. An existing file is opened by its path and the item key,
	 * otherwise the item itself is handed to openDocument.
	 */
	private void openFile(DocumentItem item, String path) {
		if(path != null && !"".equals(path)) {
			if(new File(path).exists()) {
				DeviceUtils.openFile(activity, path, item.key);
			} else {
				DeviceUtils.openDocument(activity, item);
				
			}
		}
	}
	/**
	 * The loop runs to the end, so with duplicate keys only the last match is removed: for keys
	 * [a, b, a], removing a drops index 2. The same index is then removed from viewStack, which
	 * relies on both stacks being aligned.
	 */
	final void removeFromHistory(DocumentItem doc) {
		int index = -1;
		int n = docStack.size();
		for(int i=0; i<n; i++) {
			index = (doc.key.equals(docStack.get(i).key)) ? i : index;
		}
		if(index != -1) {
			docStack.remove(index);
			viewStack.remove(index);
		}
	}
	/**
	 * All four animations last 400 ms, are linear and keep their end position. Offsets are
	 * fractions of the view's own width, so out-left moves from 0 to -1 and in-right from +1 to 0.
	 * ShowViewTask uses the left-out/right-in pair when pushing, and popView uses the other pair
	 * when going back.
	 */
	private void initAnimations() {
		slideOutLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideOutLeft.setDuration(400);
		slideOutLeft.setFillAfter(true);
		slideOutLeft.setInterpolator(new LinearInterpolator());

		slideInRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, +1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
				
		slideInRight.setDuration(400);
		slideInRight.setFillAfter(true);
		slideInRight.setInterpolator(new LinearInterpolator());
		
		slideOutRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, +1.0f,
                                                Animation.RELATIVE_TO_SELF,
                                                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideOutRight.setDuration(400);
		slideOutRight.setFillAfter(true);
		slideOutRight.setInterpolator(new LinearInterpolator());
		
		slideInLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
		slideInLeft.setDuration(400);
		slideInLeft.setFillAfter(true);
		slideInLeft.setInterpolator(new LinearInterpolator());
	}
	public void handleIntent() {
		Intent intent = activity.getIntent();

		// A banner request shows a banner panel and pushes an empty DocumentItem, so that docStack
		// gets an entry for the banner view too.
		if( intent.getBooleanExtra(ResourceLoader.lookupString(activity,308), false)) {
			showView(new BannerPanel(activity).getView());
			docStack.push(new DocumentItem());
			return;
		}
		String jsonItem = intent.getStringExtra(AppStrings.getString(36));
		boolean open = intent.getBooleanExtra(AppStrings.getString(91), false);
		String openPath = intent.getStringExtra(AppStrings.getString(75));
		DocumentItem item = new DocumentItem();
		if (item.load(jsonItem)) {
			if (open) {
				openFile(item, openPath);
				// If any page is already shown the activity stays, otherwise it finishes after
				// opening the file.
				if(viewStack.size() >= 1)
					return;
				activity.finish();
				return;
			}
			lastDoc = item;
			// The third argument becomes the list URL that DocumentView later hands to startJob:
			// the item key plus the pool's key suffix.
			pageView = new DocumentView(activity, lastDoc, lastDoc.key+ StringPool.keySuffix);
			pageView.setItemClickListener(itemClickListener);
			pageView.show();
			showView(pageView.getPanel());

			pushDocument(lastDoc);
			// Only kinds 1 and 3 are marked with state 1. Each kind updates its own record store
			// and is tracked under its kind number.
			if(lastDoc.kind==1) {
				lastDoc.state = 1;
				RecordStore.updateRecordPrimary(activity, lastDoc);
				new Analytics().track(activity, 1);
			}else if( lastDoc.kind == 3 ) {
				lastDoc.state = 1;
				RecordStore.updateRecordAlt(activity, lastDoc);
				new Analytics().track(activity, 3);
			}

			

		} else {
			activity.finish();
		}
		onDestroy();
	}
	public void pushDocument(DocumentItem doc) {

		docStack.push(doc);
		currentDoc = doc;
		lastDoc = currentDoc;
	}
	/**
	 * Unlike handleIntent, an item that fails to load is ignored and the activity stays open.
	 */
	public void handleNewIntent(Intent intent) {
		String jsonItem = intent.getStringExtra(AppStrings.getString(36));
		boolean open = intent.getBooleanExtra(AppStrings.getString(91), false);
		String openPath = intent.getStringExtra(AppStrings.getString(75));
		DocumentItem doc = new DocumentItem();
		if (doc.load(jsonItem)) {
			if (open) {
				openFile(doc, openPath);
				if(viewStack.size() >= 1)
					return;
				activity.finish();
				return;
			}
		} else { return; }

		// A document with the same id as the one last shown builds no new view. A different
		// document is first removed from history, so it moves to the top instead of appearing
		// twice.
		if (lastDoc == null || lastDoc.id != doc.id) {
			removeFromHistory(doc);
			lastDoc = doc;
			String loadingText = "";
			if(pageView != null)
				loadingText = pageView.getStateText();
			pageView = new DocumentView(activity, doc, loadingText);
			pageView.setItemClickListener(itemClickListener);
			showView(pageView.pagePanel);
			pushDocument(doc);
			
			if(lastDoc.kind==1) {
				lastDoc.state = 1;
				RecordStore.updateRecordPrimary(activity, lastDoc);
				new Analytics().track(activity, 1);
			}else if( lastDoc.kind == 3 ) {
				lastDoc.state = 1;
				RecordStore.updateRecordAlt(activity, lastDoc);
				new Analytics().track(activity, 3);
			}
		}
	}

	/**
	 * The switch runs later on the handler's looper, so viewStack does not hold the new view until
	 * the posted task has run.
	 */
	public void showView(View view) {
		uiHandler.post(new ShowViewTask(this,view));
	}
		
	/**
	 * keyCode and event are not checked. The result is false only when there is no pageView. Any
	 * exception from popView or from the ViewPanel cast leaves viewPanel null. Going back rebinds
	 * the existing pageView to the earlier panel and document, and refresh re-registers it and
	 * checks its status again. When nothing is left, lastDoc is cleared so the next intent builds
	 * a view for any document.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if(pageView != null && pageView.isReady()) {
			handled = true;
		} else if (pageView != null) {
			ViewPanel viewPanel = null;
			try {
				viewPanel = (ViewPanel)popView();
			} catch (Exception ex) {
			}
			DocumentItem doc = popDocument();
			if(viewPanel != null && doc != null ) {
				pageView.setPanel(viewPanel);
				pageView.setDocument(doc);
				pageView.refresh();
				lastDoc = doc;
				viewPanel.reset();
			} else {
				lastDoc = null;
			}
			handled = true;
		} 
		return handled;
	}
	/**
	 * With one or zero views the activity finishes and null is returned. Otherwise the top view
	 * slides out right and the new top slides in from the left.
	 */
	public View popView() {
		if (viewStack.size() > 1) {
			View currentView = viewStack.pop();

			currentView.clearFocus();
			currentView.startAnimation(slideOutRight);
			contentView = viewStack.peek();
			contentView.setFocusable(true);
			activity.setContentView(contentView);
			contentView.invalidate();
			contentView.requestFocus();
			contentView.startAnimation(slideInLeft);
			return contentView;
		} else {
			activity.finish();
			return null;
		}
	}
	/**
	 * The bottom entry is never popped. With one entry or fewer, the stack and currentDoc are left
	 * unchanged.
	 */
	public DocumentItem popDocument() {
		if (docStack.size() > 1) {
			docStack.pop();
			currentDoc = docStack.peek();
			return currentDoc;
		} 
		return null;
	}
}
