/*
 * Fills MainActivity's home row from homeStruct.mBean, album entries first and TV entries after
 * them, capped at eight cells and empty until homeStruct.isNew() is true. A position below
 * album_list.length maps to that album; a later one maps to tv_list[pos - album_list.length]. The
 * view type chosen here also tells MainAlbumHolder whether to hide the title.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.bi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoader;

public final class MainAlbumAdapter extends android.support.v7.widget.an {
    public MainAlbumAdapter(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int a() {
        // Example: 3 albums and 10 videos give 8 cells, and positions 3 to 7 read tv_list[0] to
        // tv_list[4]. With 8 or more albums, no video appears.
        return activity.homeStruct.isNew() ? Math.min(
                8,
                activity.homeStruct.mBean.album_list.length
                        + activity.homeStruct.mBean.tv_list.length) : 0;
    }

    // albums come first (type 0), the videos follow them (type 1)
    @Override
    public final int a(int pos) {
        return pos < activity.homeStruct.mBean.album_list.length ? 0 : 1;
    }

    @Override
    public final bi a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_main_album, parent, false);
        MainAlbumHolder holder = new MainAlbumHolder(
                activity, v, viewType);
        return holder;
    }

    @Override
    public final void a(bi h, int pos) {
        MainAlbumHolder holder = (MainAlbumHolder) h;
        if (a(pos) == 0) {
            // Album cells set only the cover, since their title view is hidden by the holder.
            ImageLoader.display(holder.cover,
                    activity.homeStruct.mBean.album_list[pos].picture, null);
        } else {
            holder.title.setText(activity.homeStruct.mBean.tv_list[pos
                    - activity.homeStruct.mBean.album_list.length].video_name);
            ImageLoader.display(holder.cover,
                    activity.homeStruct.mBean.tv_list[pos
                            - activity.homeStruct.mBean.album_list.length].picture,
                    null);
        }
    }

    final MainActivity activity;
}
