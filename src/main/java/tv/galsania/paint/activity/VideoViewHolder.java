/*
 * Holds one video item on the main screen and handles its own focus and clicks. A click opens the
 * detail screen for the item at its adapter position and passes every home video along as a
 * playlist.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tv.galsania.paint.R;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructHome;

public final class VideoViewHolder extends ViewHolder implements View.OnClickListener,
        View.OnFocusChangeListener {

    final MainActivity mainActivity;

    TextView titleView;

    ImageView coverView;

    public VideoViewHolder(MainActivity activity, View itemView) {
        super(itemView);
        mainActivity = activity;
        // The item height is set to the activity's itemWidth, so each item is as tall as that
        // configured width.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = mainActivity.itemWidth;
        itemView.setLayoutParams(lp);
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        coverView = (ImageView) itemView.findViewById(R.id.cover);
        itemView.setOnFocusChangeListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int position = getAdapterPosition();
        // Indexes the full tv_list, which lines up with adapter positions because the adapter
        // shows its first entries.
        StructHome.StructBean.ItemBean video = mainActivity.homeStruct.mBean.tv_list[position];
        Intent intent = new Intent(mainActivity, DetailActivity.class);
        intent.putExtra("id", video.id);
        ArrayList<EpisodeInfo> playList = new ArrayList<EpisodeInfo>();
        // The playlist holds every home video in order, not just the up to eight shown, and it
        // starts from the first video rather than the clicked one.
        for (StructHome.StructBean.ItemBean b : mainActivity.homeStruct.mBean.tv_list) {
            EpisodeInfo it = new EpisodeInfo();
            it.id = b.id;
            it.title = b.video_name;
            playList.add(it);
        }
        intent.putExtra("list", playList);
        mainActivity.startActivity(intent);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setSelected(hasFocus);
    }
}
