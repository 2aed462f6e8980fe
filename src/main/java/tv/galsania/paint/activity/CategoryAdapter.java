package tv.galsania.paint.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.al;
import android.support.v7.widget.bg;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.b.e_2;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoadUtils;

/**
 * 类别部分的数据
 */
public final class CategoryAdapter extends al {

    final MainActivity mainActivity;

    public CategoryAdapter(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * For example, 6 types give 7 items. While mBeans is null the count is 0, so the external-link
     * entry appears only once types load.
     */
    @Override
    public final int a() {
        // 这里显示的是外部link，所以需要额外添加一项
        return mainActivity.typesStruct.mBeans == null ? 0 : mainActivity.typesStruct.mBeans.length + 1;
    }

    @Override
    public final void a(bg holder, int position) {
        CategoryViewHolder h = (CategoryViewHolder) holder;
        if (position == 0) {
            h.titleView.setText(R.string.yusi_art);
            ImageLoadUtils.displayImage(h.coverView, "drawable://"
                    + R.drawable.yusi_art, null);
        } else {
            h.titleView.setText(mainActivity.typesStruct.mBeans[position - 1].name);
            // The same category_loading drawable fills three image options. RGB_565 uses 2 bytes
            // per pixel instead of the 4 used by ARGB_8888.
            e_2 builder = new e_2();
            builder.i = true;
            e_2 options = builder.a(Bitmap.Config.RGB_565);
            options.a = R.drawable.category_loading;
            options.b = R.drawable.category_loading;
            options.c = R.drawable.category_loading;
            options.g = true;
            options.j = com.c.a.b.a.e.d;
            ImageLoadUtils.displayImage(h.coverView, mainActivity.typesStruct.mBeans[position - 1].picture,
                    options.a());
        }
    }

    @Override
    public final bg a(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_category, parent, false);
        return new CategoryViewHolder(mainActivity, view);
    }
}
