/*
 * Backs HistoryActivity's list with the videos in activity.videoList. It binds a thumbnail and a
 * name for each item cell and opens DetailActivity when an item is clicked. Both count methods
 * return the same number, which is zero while videoList is null.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.support.v7.widget.bi;

import java.util.ArrayList;

import tv.galsania.paint.data.db.StructVideo;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.widget.PageItemHolder;

final class HistoryAdapter extends PageAdapter {
    HistoryAdapter(HistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void a(bi h, int pos) {
        PageItemHolder holder = (PageItemHolder) h;
        int cols = a(pos);
        // a view type of -1 marks a cell without an item
        boolean end = cols == -1;
        if (!end) {
            // Item cells read videos[pos] directly, so pos must index the same list that
            // getItemTotal counts.
            StructVideo video = activity.videoList.videos.get(pos);
            ImageLoader.display(((ItemViewHolder) holder).thumbnail,
                    video.getImage(), null);
            ((ItemViewHolder) holder).titleText.setText(video.getName());
        }
    }

    @Override
    public final int getItemTotal() {
        return activity.videoList == null ? 0 : activity.videoList.videos.size();
    }

    @Override
    public final int getTotalCount() {
        return getItemTotal();
    }

    @Override
    public final void onItemClick(int pos) {
        StructVideo video = activity.videoList.videos.get(pos);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("id", video.getId());
        ArrayList<EpisodeInfo> list = new ArrayList();
        // The episode list runs from the clicked video to the end of the history. With 5 videos,
        // clicking position 2 sends videos 2, 3 and 4, the clicked one first.
        for (int i = pos; i < activity.videoList.videos.size(); i++) {
            EpisodeInfo info = new EpisodeInfo();
            StructVideo v = activity.videoList.videos.get(i);
            info.id = v.getId();
            info.title = v.getName();
            list.add(info);
        }
        intent.putExtra("list", list);
        activity.startActivity(intent);
    }

    final HistoryActivity activity;
}
