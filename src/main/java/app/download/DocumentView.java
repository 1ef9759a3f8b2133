/*
 * Shows one document in a ViewPanel and keeps it updated from downloads. Construction queues
 * downloads for the cover image and each page, fills in the panel, schedules startJob with the
 * list URL and calls refresh. refresh registers progressHandler with TaskQueue and this object
 * with EventBus, then checks the status and queues the downloads again. ResultHandler places
 * finished images, and ProgressHandler turns progress messages into status text. Callbacks are
 * applied only when their id matches document.id, which matters because setPanel and setDocument
 * let DocumentActivity reuse this object for an earlier page.
 */
package app.download;

import app.download.csa.events.EventBus;
import app.download.csa.events.PanelListener;
import app.device.info.DocumentItem;
import app.device.info.ProfileInfo;
import app.device.info.StringPool;
import app.download.csa.service.DownloadListener;
import app.download.csa.service.DownloadTask;
import app.download.csa.transfer.DownloadItem;
import app.download.csa.transfer.DownloadManager;
import app.download.csa.transfer.TaskQueue;
import app.download.csa.ui.ViewPanel;
import app.notify.cache.AppStrings;
import app.notify.cache.CacheDirs;
import app.notify.cache.DeviceUtils;
import app.notify.cache.ResourceLoader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DocumentView implements DownloadListener,
		PanelListener {

	Activity activity;
	StringBuffer stateBuffer = new StringBuffer();
	public ViewPanel pagePanel;
	DocumentItem document;
	private int pageCount;
	private Handler progressHandler = new ProgressHandler(this);
	private Handler resultHandler = new ResultHandler(this);
	private View.OnClickListener clickListener = new ItemClickListener(this);
	

	/**
	 * loadPages must run before bindSettings, because bindSettings passes the pageCount it sets to
	 * the panel.
	 */
	public DocumentView(Activity activity, DocumentItem doc, String listUrl) {
		this.activity = activity;
		this.document = doc;
				
		pagePanel = new ViewPanel(activity);

		loadPages(doc);

		bindSettings();
		// The list URL is handed to startJob 400 ms later, after the constructor's refresh has run.
		resultHandler.postDelayed(new ApplyPathTask(this, listUrl), 400);
		refresh();
	}
	/**
	 * Every call starts a new DownloadTask and loading indicator.
	 */
	void startJob(String url) {
		// The task carries document.id, which onListReady compares to ignore lists that belong to
		// other documents.
		DownloadTask managerTask = new DownloadTask(activity);
		managerTask.start(url, document.id );
		managerTask.setListener(this);
		pagePanel.startLoading();
	}
	int parseDocumentId(String path) {
		if(path == null || path.equals("")) { return -1; }
		// the document id is the name of the file's parent directory
		int slashPos = path.lastIndexOf(StringPool.pathSeparator);
		// For a path like a/17/p.png with / as the separator, slashPos is 4, the prefix is a/17,
		// nextSlashPos is 1 and the directory name is 17. With a single separator, as in 17/p.png,
		// nextSlashPos is -1 and the name starts at 0. A name that is not a number gives -1.
		int nextSlashPos = path.substring(0,slashPos).lastIndexOf(StringPool.pathSeparator);
		String dirName = path.substring(nextSlashPos + 1, slashPos);
		int documentId = -1;
		try {
			documentId = Integer.valueOf(dirName);
		} catch (Exception ex) { }
		return documentId;
	}

	Intent createShareIntent(String text) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// The MIME type comes from resource string 360, and the chooser title from string 57.
		shareIntent.setType(ResourceLoader.lookupString(activity, 360));
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		return Intent.createChooser(shareIntent, AppStrings.getString(57));
	}

	/**
	 * The cover image from item.url is tagged -1 and uses its own queue, while the pages share one
	 * queue and are tagged 0..n-1. These tags mirror the index values that ResultHandler tells
	 * apart. Files are placed by URL directory and item id.
	 */
	private void loadPages(DocumentItem item) {
			TaskQueue docTask = new TaskQueue(activity, item, resultHandler);
			DownloadItem downloadItem = new DownloadItem(item.url, DeviceUtils.getDownloadFile(activity,DeviceUtils.getUrlDir(item.url), item.id), 0);
			downloadItem.setTag(Integer.valueOf(-1));
			NetworkUtil.handleDownload(activity, downloadItem, docTask);
			
			TaskQueue queue = new TaskQueue(activity, item, resultHandler);
			String[] segments = DeviceUtils.splitValues(item.pathList, StringPool.listSeparator);

		// A document without pages has none, also when this view showed another document before.
		pageCount = (segments != null) ? segments.length : 0;
		for (int i = 0; i < pageCount; i++) {
			downloadItem = new DownloadItem(segments[i], DeviceUtils.getDownloadFile(activity,DeviceUtils.getUrlDir(segments[i]),item.id), 0);
			downloadItem.setTag(Integer.valueOf(i));
			NetworkUtil.handleDownload(activity, downloadItem, queue);
		}
	}
	 /**
	  * The checks run in priority order: downloaded, then cached file, then a live download entry.
	  * The first one that applies sets the status and a flag on the document. Statuses other than
	  * 0, 1, 2 and 5 keep the scan going, and if nothing matches the status is left as it was.
	  */
	 final void checkStatus() {
		if ( DeviceUtils.isDownloaded(activity, document.key)) {
			document.alreadyDownloaded = true;
			pagePanel.setStatus(AppStrings.getString(46));
			return;
		} 
		File docFile = CacheDirs.getContextItemFile(activity, document);
		if( docFile.exists() ) {
			document.alreadyCached = true;
			pagePanel.setStatus(AppStrings.getString(88)); 
			return;
		}
		if (DownloadManager.getInstance() == null) return;

		boolean done = false;
		final List<DownloadItem> items = DownloadManager.getInstance().getItems();
		final Iterator<DownloadItem> itemsIterator = items.iterator();
		while (itemsIterator.hasNext() && !done) {
			final DownloadItem item = itemsIterator.next();
			if (item.getFile() != null) {
				if (item.getFile().getAbsolutePath().equals( CacheDirs.getContextItemFile(activity, document).getAbsolutePath() )) {
					if (item.getStatus() == 2) {
						document.inProgress = true;
						pagePanel.setStatus(AppStrings.getString(48));
						done = true;
					} else if (item.getStatus() == 5) {
						pagePanel.setStatus(AppStrings.getString(49));
						done = true;
					} else if (item.getStatus() == 0 || item.getStatus() == 1) {
						pagePanel.setStatus(AppStrings.getString(77));
						done = true;
					}
				}	
			}
		} 
	}
	private void bindSettings() {
		pagePanel.setTitle(document.title);
		pagePanel.setSubtitle(document.subtitle);
		pagePanel.setName(document.name);
		pagePanel.setPageCount(pageCount);
		pagePanel.setSummary(document.summary);
		pagePanel.setIcon(document.icon);
		pagePanel.setOnClickListener(clickListener);
	}
	public void refresh() {
		TaskQueue.registerHandler(progressHandler);
		EventBus.register(this);

		checkStatus();
		loadPages(document);
	}

	public void setDocument(DocumentItem doc) {
		document = doc;
	}

	/**
	 * Neither setter rebinds the panel fields or listeners. The caller pairs them with refresh.
	 */
	public void setPanel(ViewPanel viewPanel) {
		pagePanel = viewPanel;
		
	}	
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		pagePanel.setOnItemClickListener(itemClickListener);
	}
	@Override
	public void onListReady(ProfileInfo[] files, int itemId) {
		// Updates are posted to resultHandler, so FileListUpdater runs on that handler's thread
		// and not on the caller's.
		if( document.id == itemId ) {
		    resultHandler.post(new FileListUpdater(this, files));
		}
	}
	public void show() {
		activity.setContentView(pagePanel);
	}
	@Override
	public void onDocumentChanged(DocumentItem item) {
			if(item.id == document.id) {
				resultHandler.post(new EnableFlagRunnable(this));
			}
	}
	public boolean isReady() {
		return pagePanel.isReady();

	}
	public String getStateText() {
		return stateBuffer.toString();
	}
	public ViewPanel getPanel() {
		return pagePanel; 
	}

}
