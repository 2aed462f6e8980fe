/*
 * Fills search result cells from the activity's searchStruct and handles clicks on them. Binding
 * copies each result's picture and name into ItemViewHolder. Both counts are zero while
 * searchStruct is null. A click opens DetailActivity with the clicked result's id and an episode
 * list of that result and all later loaded results.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.support.v7.widget.bi;

import java.util.ArrayList;

import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructSearch.StructBean.ItemBean;
import tv.galsania.paint.util.ImageLoader;

final class SearchResultAdapter extends PageAdapter {

    final SearchResultActivity activity;

    private SearchResultAdapter(final SearchResultActivity activity) {
        super(activity);
        this.activity = activity;
    }

    // Package-visible entry used by the activity; the flag is ignored.
    SearchResultAdapter(final SearchResultActivity activity, final byte ignored) {
        this(activity);
    }

    @Override
    public final void a(final bi holder, final int pos) {
        // Only positions for which a(pos) is not -1 get bound; other positions keep their views as
        // inflated.
        final int groupPos = a(pos);
        if (groupPos != -1) {
            final ItemBean item = (ItemBean) activity.searchStruct.mList
                    .get(pos);
            ImageLoader.load(((ItemViewHolder) holder).thumbnail,
                    item.picture, null);
            ((ItemViewHolder) holder).titleText.setText(item.video_name);
        }
    }

    @Override
    public final int getItemTotal() {
        // This is zero until searchStruct exists, so the grid stays empty before the first result
        // arrives.
        return activity.searchStruct == null ? 0: activity.searchStruct.getCurrentTotalCount();
    }

    @Override
    public final int getTotalCount() {
        return activity.searchStruct == null ? 0 : activity.searchStruct.getTotalCount();
    }

    @Override
    public final void onItemClick(final int position) {
        // The clicked result is read from mList, while the loop below reads through getItem.
        final ItemBean item = (ItemBean) activity.searchStruct.mList.get(position);
        final Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("id", item.id);
        final ArrayList<EpisodeInfo> eps = new ArrayList<EpisodeInfo>();
        // The list runs from the clicked position to the end of the loaded results. Clicking
        // position 5 of 8 loaded results passes results 5, 6 and 7.
        for(int i = position;i < activity.searchStruct.getCurrentTotalCount(); ++i){
            final ItemBean bean = (ItemBean)activity.searchStruct.getItem(i);
            final EpisodeInfo episode = new EpisodeInfo();
            episode.id = bean.id;
            episode.title = bean.video_name;
            eps.add(episode);
        }
        intent.putExtra("list",eps);
        activity.startActivity(intent);
    }
}
