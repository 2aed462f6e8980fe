/*
 * Reads every favourite row from FavoriteManager's cursor on a background thread and returns them
 * as a FavouriteDb. doInBackground takes a Context as its first argument. onPostExecute then runs
 * on the UI thread, replaces the activity's favouriteDb and calls showLoaded to redraw.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import tv.galsania.paint.data.db.FavouriteDb;
import tv.galsania.paint.data.db.StructVideo;
import tv.galsania.paint.data.favorite.FavoriteManager;

// AsyncTask instance for loading data on FavouriteActivity
final class FavouriteLoadTask extends AsyncTask<Context, Void, FavouriteDb> {
	final FavouriteActivity activity;
	
	FavouriteLoadTask(FavouriteActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final FavouriteDb doInBackground(Context... params) {
		// load data from database, convert data to FavouriteDb instance and return it
		Cursor cursor = FavoriteManager.getInstance(params[0]).queryAll();
		FavouriteDb favDb = new FavouriteDb();
		ArrayList<StructVideo> videos = new ArrayList<StructVideo>();
		StructVideo item;
		// Each row becomes one StructVideo holding parentId, parentName and image. An empty cursor
		// still yields a non-null, empty list.
		while(cursor.moveToNext()) {
			item = new StructVideo();
			item.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
			item.parentName = cursor.getString(cursor.getColumnIndex("parentName"));
			item.image = cursor.getString(cursor.getColumnIndex("image"));
			videos.add(item);
		}
		favDb.videos = videos;
		cursor.close();
		return favDb;
	}

	@Override
	protected final void onPostExecute(FavouriteDb result) {
		// update data of ui thread
		activity.favouriteDb = result;
		FavouriteActivity.showLoaded(activity);
	}
}
