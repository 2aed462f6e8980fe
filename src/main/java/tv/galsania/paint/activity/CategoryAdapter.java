/*
 * Feeds the main screen's category list from the activity's shared types data, with one fixed
 * entry for an external app in front of the fetched categories. Positions from 1 on map to array
 * index position minus 1. Holders come from CategoryViewHolder, which wires up the activity's
 * click and focus listeners.
 */
package tv.galsania.paint.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ImageLoader;

/**
 * 类别部分的数据
 */
public final class CategoryAdapter extends Adapter {

    final MainActivity mainActivity;

    public CategoryAdapter(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * With no beans yet the list is empty, so the fixed first entry is hidden too; with 5 beans it
     * returns 6.
     */
    @Override
    public final int getItemCount() {
        // 这里显示的是外部link，所以需要额外添加一项
        return mainActivity.typesStruct.mBeans == null ? 0 : mainActivity.typesStruct.mBeans.length + 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryViewHolder h = (CategoryViewHolder) holder;
        // Position 0 is the fixed entry, loaded from a bundled drawable with default image
        // options.
        if (position == 0) {
            h.titleView.setText(R.string.yusi_art);
            ImageLoader.loadImage(h.coverView, "drawable://"
                    + R.drawable.yusi_art, null);
        } else {
            // Offset by one for the fixed entry: position 3 shows mBeans[2].
            h.titleView.setText(mainActivity.typesStruct.mBeans[position - 1].name);
            // Fresh options are built on each bind: disk cache, RGB_565, and one placeholder for
            // loading, empty URI and failure. Resetting the view first keeps a recycled holder
            // from showing its previous cover.
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
            options.cacheOnDisk(true);
            options.bitmapConfig(Bitmap.Config.RGB_565);
            options.showImageOnLoading(R.drawable.category_loading);
            options.showImageForEmptyUri(R.drawable.category_loading);
            options.showImageOnFail(R.drawable.category_loading);
            options.resetViewBeforeLoading(true);
            options.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT);
            ImageLoader.loadImage(h.coverView, mainActivity.typesStruct.mBeans[position - 1].picture,
                    options.build());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_category, parent, false);
        return new CategoryViewHolder(mainActivity, view);
    }
}
