/*
 * Base adapter for the page grids. Holder creation goes through createItemHolder, which subclasses
 * may override; by default it inflates the split layout for view type -1 and the item layout
 * otherwise, both wrapped in ItemViewHolder. Subclasses supply the loaded count, the total count
 * and click handling.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.bi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.widget.PageItemHolder;

public abstract class PageAdapter extends
        tv.galsania.paint.widget.PageAdapter {

    final PageListActivity activity;

    public PageAdapter(final PageListActivity activity) {
        super(activity.recyclerView);
        this.activity = activity;
    }

    @Override
    public final bi a(final ViewGroup parent, final int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Used by updatePageIndicator to work out the total page count, while getItemTotal returns the
     * count of items currently loaded.
     */
    public abstract int getTotalCount();

    public abstract void onItemClick(int position);

    @Override
    public abstract int getItemTotal();

    public PageItemHolder createItemHolder(final ViewGroup parent, final int viewType) {
        View view;
        if (viewType == -1) {
            view = LayoutInflater.from(activity).inflate(R.layout.split, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item, parent, false);
        }
        return new ItemViewHolder(activity, view);
    }
}
