/*
 * Reads every history row from HistoryDao on a background thread and returns it as a HistoryDb.
 * doInBackground takes a Context as its first argument. onPostExecute runs on the UI thread,
 * stores the result in the activity and calls showLoaded to redraw.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import tv.galsania.paint.data.db.HistoryDb;
import tv.galsania.paint.data.db.StructVideo;
import tv.galsania.paint.data.history.HistoryDao;

// AsyncTask instance for loading data from database in HistoryActivity.
final class HistoryLoadTask extends AsyncTask<Context, Void, HistoryDb> {
	final HistoryActivity activity;
	
	HistoryLoadTask(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final HistoryDb doInBackground(Context... params) {
		// read from database and convert to HistoryDb object
		Cursor cursor = HistoryDao.getInstance(params[0]).queryAll();
		HistoryDb historyDb = new HistoryDb();
		ArrayList<StructVideo> videos = new ArrayList<StructVideo>();
		StructVideo item;
		// A null cursor skips the loop and gives an empty, non-null list. Otherwise each row
		// becomes one StructVideo.
		while(cursor != null && cursor.moveToNext()) {
			item = new StructVideo();
			item.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
			item.parentName = cursor.getString(cursor.getColumnIndex("parentName"));
			item.image = cursor.getString(cursor.getColumnIndex("image"));
			videos.add(item);
		}
		historyDb.videos = videos;
		// The close is guarded by the same null check as the loop.
		if (cursor != null)
			cursor.close();
		return historyDb;
	}

	@Override
	protected final void onPostExecute(HistoryDb result) {
		// apply result to ui
		activity.historyDb = result;
		HistoryActivity.showLoaded(activity);
	}
}
