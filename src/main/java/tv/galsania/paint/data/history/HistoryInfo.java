/*
 * Holds one watch-history entry, along with the content URIs used to reach the history and
 * favourite tables. HistoryDao writes these fields into provider columns of the same names.
 */
package tv.galsania.paint.data.history;

import android.net.Uri;

public final class HistoryInfo {
	/**
	 * HistoryDao passes this URI to every query, update, insert and delete it performs.
	 */
	public static final Uri HISTORY_URI = Uri.parse("content://tv.galsania.paint/history_info");
	public static final Uri FAVOURITE_URI = Uri.parse("content://tv.galsania.paint/favourite_info");

	public String parentId;
	public String partId;
	public String parentName;
	public String partName;
	public String image;
	/**
	 * lastTime is a millisecond timestamp, for example from System.currentTimeMillis. HistoryDao
	 * sorts on it in descending order.
	 */
	public long lastTime;

	/**
	 * The parameter order differs from the field order: both names come directly after their ids.
	 * Callers must pass parentName second and partId third.
	 */
	public HistoryInfo(String parentId, String parentName, String partId, String partName, String image, long lastTime) {
		this.parentId = parentId;
		this.partId = partId;
		this.parentName = parentName;
		this.partName = partName;
		this.image = image;
		this.lastTime = lastTime;
	}

	@Override
	public String toString() {
		// partName and image are left out of the text.
		return "historyInfo [parentId=" + parentId + ", parentName=" + parentName + ", partId=" + partId + ", lastTime=" + lastTime + "]";
	}
}
