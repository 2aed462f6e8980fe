/*
 * Fills MainActivity's category grid from activity.types.mBeans, with one fixed cell at position 0
 * and one cell per category after it. Each position p > 0 shows mBeans[p - 1], and
 * MainItemClickListener applies the same shift, so a click opens the category that was shown.
 * Every cell is inflated from holder_main_type and wrapped in a MainTypeHolder.
 */
package tv.galsania.paint.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.bi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.b.e_2;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoader;

public final class MainTypeAdapter extends android.support.v7.widget.an {
    public MainTypeAdapter(MainActivity activity) {
        super();
        this.activity = activity;
    }

    // one extra leading item for the companion app
    @Override
    public final int a() {
        // A null array yields no cells at all, the fixed one included; three categories give 4
        // cells.
        return activity.types.mBeans == null ? 0
                : activity.types.mBeans.length + 1;
    }

    @Override
    public final bi a(ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_main_type, parent, false);
        return new MainTypeHolder(activity, v);
    }

    @Override
    public final void a(bi h, int pos) {
        MainTypeHolder holder = (MainTypeHolder) h;
        if (pos == 0) {
            holder.title.setText(R.string.main_organization_zh);
            ImageLoader.display(holder.cover,
                    "drawable://" + R.drawable.logo_organization, null);
        } else {
            holder.title.setText(activity.types.mBeans[pos - 1].name);
            ImageView cover = holder.cover;
            String picture = activity.types.mBeans[pos - 1].picture;
            // A new options object is built on every bind. It sets RGB_565 bitmaps and assigns
            // placeholder_video to three fields, and the result of builder.a() is passed to
            // display.
            e_2 options = new e_2();
            options.i = true;
            e_2 builder = options.a(Bitmap.Config.RGB_565);
            builder.a = R.drawable.placeholder_video;
            builder.b = R.drawable.placeholder_video;
            builder.c = R.drawable.placeholder_video;
            builder.g = true;
            builder.j = com.c.a.b.a.e.IN_SAMPLE_INT;
            ImageLoader.display(cover, picture, builder.a());
        }
    }

    final MainActivity activity;
}
