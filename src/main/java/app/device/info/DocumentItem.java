package app.device.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A document: url is its main picture, pathList its page pictures (split by
 * StringPool.listSeparator), icon a picture file on the device.
 */
public class DocumentItem {
	public String key;
	public int id;
	public int kind;
	public int state;
	public String url;
	public String pathList;
	public String title;
	public String subtitle;
	public String name;
	public String summary;
	public String icon;
	public boolean alreadyDownloaded;
	public boolean alreadyCached;
	public boolean inProgress;

	/**
	 * Reads a JSON object whose names are the field names; false for null or unreadable JSON.
	 */
	public boolean load(String json) {
		// A null text returns false with every field left as it was.
		if (json == null) return false;
		try {
			// Unreadable JSON throws here, before any assignment, so a false result also leaves
			// the fields unchanged.
			JSONObject object = new JSONObject(json);
			// Every field is overwritten. A missing name gives "" for strings, 0 for numbers and
			// false for flags, never null.
			key = object.optString("key");
			id = object.optInt("id");
			kind = object.optInt("kind");
			state = object.optInt("state");
			url = object.optString("url");
			pathList = object.optString("pathList");
			title = object.optString("title");
			subtitle = object.optString("subtitle");
			name = object.optString("name");
			summary = object.optString("summary");
			icon = object.optString("icon");
			alreadyDownloaded = object.optBoolean("alreadyDownloaded");
			alreadyCached = object.optBoolean("alreadyCached");
			inProgress = object.optBoolean("inProgress");
			return true;
		} catch (JSONException ex) {
			return false;
		}
	}
}
