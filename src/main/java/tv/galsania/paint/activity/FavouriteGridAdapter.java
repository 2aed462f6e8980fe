/*
 * Feeds FavouriteActivity's in-memory favourite list into a paged grid. On a click it opens
 * DetailActivity with a playlist running from the clicked item to the end of the list. Every count
 * and item is read straight from favouriteDb.videos, so the grid shows whatever the load task or
 * clear listener last left there.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tv.galsania.paint.data.db.StructVideo;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.widget.pagegridview.GridItemHolder;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

final class FavouriteGridAdapter extends PagedGridAdapter {
	final FavouriteActivity favouriteActivity;

	public FavouriteGridAdapter(FavouriteActivity activity, GridViewPager pager) {
		super(activity, pager);
		favouriteActivity = activity;
	}

	@Override
	public final int getTotalCount() {
		// All favourites are held in memory at once, so the total is the loaded count and nothing
		// more is paged in.
		return getCount();
	}

	@Override
	public final void onItemClick(View v) {
		// redirect to DetailActivity with new playlist
		GridItemHolder vh = (GridItemHolder) v.getTag();
		StructVideo item = favouriteActivity.favouriteDb.videos.get(vh.position);
		Intent intent = new Intent(favouriteActivity, DetailActivity.class);
		intent.putExtra("id", item.parentId);
		ArrayList<EpisodeInfo> list = new ArrayList<EpisodeInfo>();
		// Example: with 5 favourites and item 2 clicked, the playlist holds items 2, 3 and 4,
		// starting with the clicked one.
		for(int i = vh.position; i < favouriteActivity.favouriteDb.videos.size(); i++) {
			EpisodeInfo pi = new EpisodeInfo();
			StructVideo si = favouriteActivity.favouriteDb.videos.get(i);
			pi.id = si.parentId;
			pi.title = si.parentName;
			list.add(pi);
		}
		intent.putExtra("list", list);
		favouriteActivity.startActivity(intent);
	}

	@Override
	protected final void bindItem(GridItemHolder holder, int position) {
		StructVideo obj = (StructVideo) getItem(position);
		ImageLoader.loadImage(holder.thumbnail, obj.image, null);
		holder.title.setText(obj.parentName);
	}

	@Override
	public final int getCount() {
		// A null favouriteDb reports 0 items, so the grid stays empty until loading finishes.
		return favouriteActivity.favouriteDb == null ? 0 : favouriteActivity.favouriteDb.videos.size();
	}

	@Override
	public final Object getItem(int position) {
		return favouriteActivity.favouriteDb.videos.get(position);
	}
}
