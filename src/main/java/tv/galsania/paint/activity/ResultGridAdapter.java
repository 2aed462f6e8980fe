/*
 * Fills the paged search-result grid from the result activity's search data, which may have loaded
 * fewer items than its reported total. getCount gives the loaded items and getTotalCount the
 * overall total; the paging activity compares the two to decide when to load more. Clicking an
 * item opens its detail screen.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructSearch;
import tv.galsania.paint.widget.pagegridview.GridItemHolder;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

final class ResultGridAdapter extends PagedGridAdapter {

    final SearchResultActivity resultActivity;

    public ResultGridAdapter(SearchResultActivity activity, GridViewPager pager) {
        super(activity, pager);
        resultActivity = activity;
    }

    @Override
    public final int getTotalCount() {
        return resultActivity.searchStruct == null ? 0 : resultActivity.searchStruct.getTotalCount();
    }

    @Override
    public final void onItemClick(View view) {
        GridItemHolder h = (GridItemHolder) view.getTag();
        StructSearch.StructBean.ItemBean video = (StructSearch.StructBean.ItemBean) getItem(h.position);
        Intent intent = new Intent(resultActivity, DetailActivity.class);
        intent.putExtra("id", video.id);
        // The playlist runs from the clicked item to the last loaded item: clicking index 3 with
        // 10 loaded gives items 3 to 9, seven entries.
        ArrayList<EpisodeInfo> playList = new ArrayList<EpisodeInfo>();
        for (int i = h.position; i < resultActivity.searchStruct.getCurrentTotalCount(); i++) {
            StructSearch.StructBean.ItemBean b = (StructSearch.StructBean.ItemBean) resultActivity.searchStruct
                    .getItem(i);
            EpisodeInfo it = new EpisodeInfo();
            it.id = b.id;
            it.title = b.video_name;
            playList.add(it);
        }
        intent.putExtra("list", playList);
        resultActivity.startActivity(intent);
    }

    /**
     * Binds the cover and name by position among the loaded items.
     */
    @Override
    protected final void bindItem(GridItemHolder holder, int position) {
        StructSearch.StructBean.ItemBean data = (StructSearch.StructBean.ItemBean) getItem(position);
        ImageLoader.loadImage(holder.thumbnail, data.picture, null);
        holder.title.setText(data.video_name);
    }

    /**
     * Counts loaded items only, which may be fewer than getTotalCount, and is 0 while there is no
     * search data.
     */
    @Override
    public final int getCount() {
        return resultActivity.searchStruct == null ? 0 : resultActivity.searchStruct.getCurrentTotalCount();
    }

    @Override
    public final Object getItem(int position) {
        return resultActivity.searchStruct.getItem(position);
    }

}
