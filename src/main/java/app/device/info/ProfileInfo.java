package app.device.info;

/**
 * An entry of the list of further documents that a page fetches; it opens as a document, and the
 * list shows its title.
 */
public class ProfileInfo extends DocumentItem {
	/**
	 * The list adapter shows this text for each entry.
	 */
	public String toString() {
		return title;
	}
}
