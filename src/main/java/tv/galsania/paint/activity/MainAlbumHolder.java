/*
 * Holds one cell of MainActivity's home row, sizing it to activity.albumItemHeight and handling
 * its own clicks and focus. A click on a video cell opens DetailActivity with the clicked id and
 * an episode list built from tv_list. A click on an album cell opens AlbumActivity with the
 * album's id and name. Both branches use the same album-first layout as MainAlbumAdapter.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.support.v7.widget.bi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tv.galsania.paint.R;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructHome;

public final class MainAlbumHolder extends bi implements
        View.OnClickListener, View.OnFocusChangeListener {
    public MainAlbumHolder(MainActivity activity, View view, int viewType) {
        super(view);
        this.activity = activity;

        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.height = activity.albumItemHeight;
        view.setLayoutParams(param);
        title = (TextView) view.findViewById(R.id.x_title);
        cover = (ImageView) view.findViewById(R.id.x_cover);
        // INVISIBLE rather than GONE keeps the title's space, so album and video cells lay out
        // alike.
        if (viewType == 0) title.setVisibility(View.INVISIBLE);
        view.setOnFocusChangeListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int pos = c();
        // Positions at or past album_list.length are videos; with 3 albums, position 5 opens
        // tv_list[2].
        if (pos >= activity.homeStruct.mBean.album_list.length) {
            StructHome.StructBean.ItemBean item = activity.homeStruct.mBean.tv_list[pos
                    - activity.homeStruct.mBean.album_list.length];
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("id", item.id);
            ArrayList<EpisodeInfo> list = new ArrayList();
            // The episode list covers every entry of tv_list in order, not only the entries the
            // adapter shows, and it does not start at the clicked entry.
            for (StructHome.StructBean.ItemBean bean : activity.homeStruct.mBean.tv_list) {
                EpisodeInfo info = new EpisodeInfo();
                info.id = bean.id;
                info.title = bean.video_name;
                list.add(info);
            }
            intent.putExtra("list", list);
            activity.startActivity(intent);
        } else {
            StructHome.StructBean.AlbumBean item = activity.homeStruct.mBean.album_list[pos];
            Intent intent = new Intent(activity, AlbumActivity.class);
            intent.putExtra("id", item.album_id);
            intent.putExtra("title", item.video_name);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean focus) {
        // Mirroring focus into the selected state lets the cell's appearance follow remote or
        // keyboard navigation.
        v.setSelected(focus);
    }

    final MainActivity activity;
    TextView title;
    ImageView cover;
}
