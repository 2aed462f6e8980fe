/*
 * Reads and writes favourite rows through the content resolver, keeping one row per parentId. The
 * singleton keeps the resolver of the first context passed in. Every method locks the instance, so
 * in add the contains check and the insert or update that follows run with no other call of this
 * manager in between.
 */
package tv.galsania.paint.data.favorite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import tv.galsania.paint.data.history.HistoryInfo;

/**
 * Keeps one favourite row per parentId, like HistoryDao does for the history.
 */
public final class FavoriteManager {
	private static FavoriteManager instance = null;
	private ContentResolver resolver;

	private FavoriteManager(Context context) {
		resolver = context.getContentResolver();
	}

	public static FavoriteManager getInstance(Context context) {
		// Once the instance exists, later contexts are ignored.
		if (instance == null)
			instance = new FavoriteManager(context);
		return instance;
	}

	public final synchronized boolean contains(String parentId) {
		Uri uri = HistoryInfo.FAVOURITE_URI;
		int count = 0;
		// A count(*) projection returns one row whose first column is the number of matches. With
		// no cursor or no row, count stays 0 and the answer is false.
		Cursor cr = resolver.query(uri, new String[] { "count(*)" },
				"parentId=?", new String[] { parentId }, null);
		if (cr != null && cr.moveToFirst()) {
			count = cr.getInt(0);
			cr.close();
		}
		return count != 0;
	}

	/**
	 * Works as an upsert keyed on parentId: for an existing row only lastTime is refreshed.
	 */
	public final synchronized void add(HistoryInfo record) {
		Uri uri = HistoryInfo.FAVOURITE_URI;
		ContentValues cv = new ContentValues();
		// Example: adding parentId 108 twice leaves one row. Its lastTime is the second call's
		// value, while its names and image stay as the first call wrote them.
		if (contains(record.parentId)) {
			cv.put("lastTime", record.lastTime);
			resolver.update(uri, cv, "parentId=?",
					new String[] { record.parentId });
		} else {
			cv.put("parentId", record.parentId);
			cv.put("partId", record.partId);
			cv.put("image", record.image);
			cv.put("parentName", record.parentName);
			cv.put("partName", record.partName);
			cv.put("lastTime", record.lastTime);
			resolver.insert(uri, cv);
		}
	}

	public final synchronized void remove(String parentId) {
		resolver.delete(HistoryInfo.FAVOURITE_URI, "parentId=?",
				new String[] { parentId });
	}

	public final synchronized void clear() {
		resolver.delete(HistoryInfo.FAVOURITE_URI, null, null);
	}

	/**
	 * Rows come newest first. The caller owns the returned cursor and must close it.
	 */
	public final synchronized Cursor queryAll() {
		Uri uri = HistoryInfo.FAVOURITE_URI;
		Cursor cr = resolver.query(uri, new String[] { "*" }, null, null,
				"lastTime desc");
		return cr;
	}
}
