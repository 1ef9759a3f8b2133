package app.download.csa.service;

import app.device.info.ProfileInfo;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads a JSON array of documents from the url; an empty url or a failed fetch gives an empty
 * array, so that loading ends all the same.
 */
class ListFetchTask implements Runnable {
	final DownloadTask owner;
	final String url;
	final int id;
	ListFetchTask(DownloadTask downloadTask, String listUrl, int itemId) {
		owner = downloadTask;
		url = listUrl;
		id = itemId;
	}
	public void run() {
		ProfileInfo[] files;
		try {
			// An empty or malformed url throws here and yields the empty list.
			InputStream in = new URL(url).openStream();
			JSONArray array;
			try {
				// "\\A" matches only at the start of the input, so the single token is the whole
				// body. An empty body throws and gives the empty list.
				array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} finally {
				in.close();
			}
			files = new ProfileInfo[array.length()];
			for (int i = 0; i < files.length; i++) {
				files[i] = new ProfileInfo();
				// An element that is not an object makes getJSONObject throw, and the whole list
				// becomes empty.
				files[i].load(array.getJSONObject(i).toString());
			}
		} catch (Exception ex) {
			// Any failure, from the network, the JSON or anything else, gives an empty array,
			// never null.
			files = new ProfileInfo[0];
		}
		// Reached on success and failure alike, so the listener is called exactly once per fetch.
		owner.activity.runOnUiThread(new ListReadyTask(owner, files, id));
	}
}
