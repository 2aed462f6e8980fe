/*
 * Feeds HistoryActivity's in-memory history list into a paged grid. A click opens DetailActivity
 * with a playlist from the clicked entry to the end of the list. Counts and items come straight
 * from historyDb.videos, as filled by HistoryLoadTask or emptied by the clear listener.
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

final class HistoryGridAdapter extends PagedGridAdapter {
	final HistoryActivity historyActivity;

	public HistoryGridAdapter(HistoryActivity activity, GridViewPager pager) {
		super(activity, pager);
		historyActivity = activity;
	}

	@Override
	public final int getTotalCount() {
		// The whole history is already in memory, so the total equals the loaded count.
		return getCount();
	}

	@Override
	public final void onItemClick(View v) {
		// redirect to DetailActivity with new play list
		GridItemHolder vh = (GridItemHolder) v.getTag();
		StructVideo item = historyActivity.historyDb.videos.get(vh.position);
		Intent intent = new Intent(historyActivity, DetailActivity.class);
		intent.putExtra("id", item.parentId);
		ArrayList<EpisodeInfo> list = new ArrayList<EpisodeInfo>();
		// Example: with 6 entries and item 4 clicked, the playlist holds items 4 and 5.
		for(int i = vh.position; i < historyActivity.historyDb.videos.size(); i++) {
			EpisodeInfo pi = new EpisodeInfo();
			StructVideo si = historyActivity.historyDb.videos.get(i);
			pi.id = si.parentId;
			pi.title = si.parentName;
			list.add(pi);
		}
		intent.putExtra("list", list);
		historyActivity.startActivity(intent);
	}

	@Override
	protected final void bindItem(GridItemHolder holder, int position) {
		StructVideo obj = (StructVideo) getItem(position);
		ImageLoader.loadImage(holder.thumbnail, obj.image, null);
		holder.title.setText(obj.parentName);
	}

	@Override
	public final int getCount() {
		// A null historyDb, before loading finishes, reports 0 items.
		return historyActivity.historyDb == null ? 0 : historyActivity.historyDb.videos.size();
	}

	@Override
	public final Object getItem(int position) {
		return historyActivity.historyDb.videos.get(position);
	}
}
