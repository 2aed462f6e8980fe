/*
 * Shows the newest videos from the shared home data on the main screen, capped at eight items. Its
 * holders open the detail screen.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoader;

// 负责显示视频部分的数据
public final class NewVideoAdapter extends Adapter {

    final MainActivity mainActivity;

    public NewVideoAdapter(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Returns 0 while isNew is false; once it is true, 12 videos give 8 items and 5 give 5.
     */
    @Override
    public final int getItemCount() {
        return mainActivity.homeStruct.isNew() ? Math.min(8,
                mainActivity.homeStruct.mBean.tv_list.length) : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        VideoViewHolder h = (VideoViewHolder) holder;
        h.titleView.setText(mainActivity.homeStruct.mBean.tv_list[position].video_name);
        // Position indexes tv_list directly, because the cap keeps it below the array length.
        ImageLoader.loadImage(h.coverView, mainActivity.homeStruct.mBean.tv_list[position].picture, null);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_video, parent, false);
        return new VideoViewHolder(mainActivity, view);
    }

}
