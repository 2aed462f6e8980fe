/*
 * Shows filterStruct's results in a paged grid and opens DetailActivity on a click. The playlist
 * runs from the clicked item to the last loaded one. Unlike the favourite and history adapters,
 * the total comes from the struct and can exceed getCount, which covers only the items loaded so
 * far.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructFilter.StructBean.ItemBean;
import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.widget.pagegridview.GridItemHolder;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

final class FilterGridAdapter extends PagedGridAdapter {
	final FilterActivity filterActivity;

	public FilterGridAdapter(FilterActivity activity, GridViewPager pager ) {
		super(activity, pager);
		filterActivity = activity;
	}

	@Override
	public final int getTotalCount() {
		return filterActivity.filterStruct == null ? 0 : filterActivity.filterStruct.getTotalCount();
	}

	@Override
	public final void onItemClick(View view) {
		// redirect to DetailActivity with newly playlist
		int position = ((GridItemHolder) view.getTag()).position;
		ItemBean item = (ItemBean) filterActivity.filterStruct.getItem(position);
		Intent intent = new Intent(filterActivity, DetailActivity.class);
		intent.putExtra("id", item.id);
		ArrayList<EpisodeInfo> list = new ArrayList<EpisodeInfo>();
		// The loop stops at the loaded count, not the total, so only fetched items enter the
		// playlist. Example: with 40 of 100 loaded, a click on item 38 gives items 38 and 39.
		for(int i = position; i < filterActivity.filterStruct.getCurrentTotalCount(); i++) {
			EpisodeInfo pi = new EpisodeInfo();
			ItemBean ib = (ItemBean) filterActivity.filterStruct.getItem(i);
			pi.id = ib.id;
			pi.title = ib.video_name;
			list.add(pi);
		}
		intent.putExtra("list", list);
		filterActivity.startActivity(intent);
	}

	@Override
	protected final void bindItem(GridItemHolder holder, int position) {
		ItemBean obj = (ItemBean) getItem(position);
		ImageLoader.loadImage(holder.thumbnail, obj.picture, null);
		holder.title.setText(obj.video_name);
	}

	@Override
	public final int getCount() {
		// A null filterStruct reports 0 items, and getTotalCount does the same.
		return filterActivity.filterStruct == null ? 0 : filterActivity.filterStruct.getCurrentTotalCount();
	}

	@Override
	public final Object getItem(int position) {
		// This reads mList directly, while onItemClick goes through filterStruct.getItem.
		return filterActivity.filterStruct.mList.get(position);
	}
}
