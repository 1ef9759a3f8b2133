package app.device.info;

/**
 * Separators of the data format: file paths, the picture URLs in DocumentItem.pathList, and the
 * suffix that turns a document's key into the URL of its list.
 */
public class StringPool {
	public static final String pathSeparator = "/";
	/**
	 * "|" is a regular-expression metacharacter, so splitting must quote it, as
	 * DeviceUtils.splitValues does.
	 */
	public static final String listSeparator = "|";
	public static final String keySuffix = ".json";
}
