package tv.galsania.paint.activity;

import android.support.v7.widget.al;
import android.support.v7.widget.bg;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoadUtils;

// 负责显示视频部分的数据
public final class NewVideoAdapter extends al {

    final MainActivity mainActivity;

    public NewVideoAdapter(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Shows at most 8 videos, and none until homeStruct reports new data. For example, 12 beans
     * give 8 and 5 beans give 5.
     */
    @Override
    public final int a() {
        return mainActivity.homeStruct.isNew() ? Math.min(8,
                mainActivity.homeStruct.mBeans.length) : 0;
    }

    @Override
    public final void a(bg holder, int position) {
        VideoViewHolder h = (VideoViewHolder) holder;
        h.titleView.setText(mainActivity.homeStruct.mBeans[position].video_name);
        ImageLoadUtils.displayImage(h.coverView, mainActivity.homeStruct.mBeans[position].picture, null);
    }

    @Override
    public final bg a(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_video, parent, false);
        return new VideoViewHolder(mainActivity, view);
    }

}
