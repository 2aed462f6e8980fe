/*
 * Fills album grid cells from the activity's album data and handles clicks on them. Binding copies
 * each item's picture and name into the shared ItemViewHolder. Both counts are zero until album
 * exists. A click opens DetailActivity with the clicked item's id and an episode list made of that
 * item and every later loaded item.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.support.v7.widget.bi;

import java.util.ArrayList;

import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructAlbum.StructBean.ItemBean;
import tv.galsania.paint.util.ImageLoader;

final class AlbumAdapter extends PageAdapter {

    final AlbumActivity activity;

    private AlbumAdapter(final AlbumActivity activity) {
        super(activity);
        this.activity = activity;
    }

    // Package-visible entry used by the activity; the flag is ignored.
    AlbumAdapter(final AlbumActivity activity, final byte ignored) {
        this(activity);
    }

    @Override
    public final void a(final bi holder, final int pos) {
        // Only positions for which a(pos) is not -1 get bound; other positions keep their views as
        // inflated.
        final int groupPos = this.a(pos);
        if (groupPos != -1) {
            final ItemBean item = (ItemBean) activity.album.mList
                    .get(pos);
            ImageLoader.load(((ItemViewHolder) holder).thumbnail,
                    item.picture, null);
            ((ItemViewHolder) holder).titleText.setText(item.video_name);
        }
    }

    @Override
    public final int getItemTotal() {
        // This is zero while album is still null, so the grid shows no cells until data arrives.
        return activity.album == null ? 0: activity.album.getCurrentTotalCount();
    }

    @Override
    public final int getTotalCount() {
        return activity.album == null ? 0: activity.album.getTotalCount();
    }

    @Override
    public final void onItemClick(int position) {
        final ItemBean item = (ItemBean) activity.album.getItem(position);
        final Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("id", item.id);
        final ArrayList<EpisodeInfo> eps = new ArrayList<EpisodeInfo>();
        // The list starts at the clicked position, not at 0. Clicking position 3 with 10 items
        // loaded passes items 3 to 9, seven entries. Items not loaded yet are left out.
        for(int i = position;i < activity.album.getCurrentTotalCount(); ++i){
            final EpisodeInfo info = new EpisodeInfo();
            final ItemBean bean = (ItemBean)activity.album.getItem(i);
            info.id = bean.id;
            info.title = bean.video_name;
            eps.add(info);
        }
        intent.putExtra("list",eps);
        activity.startActivity(intent);
    }
}
