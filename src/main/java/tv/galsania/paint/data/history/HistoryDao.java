/*
 * Keeps one watch-history row per parentId in the app's content provider. Callers obtain a shared
 * instance through getInstance and then call save, clear or queryAll. save first asks the provider
 * how many rows match the parentId. It then either refreshes lastTime on the existing row or
 * inserts a full new row. Every public method is synchronized on the single instance, so a save's
 * check and its write are not interleaved with another call on this object.
 */
package tv.galsania.paint.data.history;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class HistoryDao {
	/**
	 * The instance is created lazily on the first getInstance call. It keeps the ContentResolver
	 * of whichever context was passed that first time.
	 */
	private static HistoryDao instance = null;
	private ContentResolver resolver;

	private HistoryDao(Context context) {
		resolver = context.getContentResolver();
	}

	public static HistoryDao getInstance(Context context) {
		if (instance == null)
			instance = new HistoryDao(context);
		return instance;
	}

	private synchronized boolean hasRecord(String parentId) {
		Uri uri = HistoryInfo.HISTORY_URI;
		int count = 0;
		// This selects count(*) for the given parentId. If the cursor is null or empty, count
		// stays 0 and the method reports no record.
		Cursor cr = resolver.query(uri, new String[] { "count(*)" },
				"parentId=?", new String[] { parentId }, null);
		if (cr != null && cr.moveToFirst()) {
			count = cr.getInt(0);
			cr.close();
		}
		return count != 0;
	}

	private synchronized void updateLastTime(HistoryInfo record) {
		Uri uri = HistoryInfo.HISTORY_URI;
		ContentValues cv = new ContentValues();
		// Only lastTime is written, so an existing row keeps its earlier partId, names and image.
		cv.put("lastTime", record.lastTime);
		resolver.update(uri, cv, "parentId=?",
				new String[] { record.parentId });
	}

	public final synchronized void clear() {
		resolver.delete(HistoryInfo.HISTORY_URI, null, null);
	}

	public final synchronized void save(HistoryInfo record) {
		// An existing parentId takes the update path. Repeated saves of the same show therefore
		// move it to the top of queryAll without adding duplicate rows.
		if (hasRecord(record.parentId)) {
			updateLastTime(record);
		} else {
			Uri uri = HistoryInfo.HISTORY_URI;
			ContentValues cv = new ContentValues();
			cv.put("parentId", record.parentId);
			cv.put("partId", record.partId);
			cv.put("image", record.image);
			cv.put("parentName", record.parentName);
			cv.put("partName", record.partName);
			cv.put("lastTime", record.lastTime);
			resolver.insert(uri, cv);
		}
	}

	public final synchronized Cursor queryAll() {
		Uri uri = HistoryInfo.HISTORY_URI;
		// Rows come back newest first by lastTime. The caller receives the open cursor and is
		// responsible for closing it.
		Cursor cr = resolver.query(uri, new String[] { "*" }, null, null,
				"lastTime desc");
		return cr;
	}
}
