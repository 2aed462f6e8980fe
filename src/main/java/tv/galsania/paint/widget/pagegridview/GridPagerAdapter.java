/*
 * getView follows the view-holder pattern. A new cell view is inflated and given a holder once,
 * and a recycled view brings its holder back through the tag. On every call, new or recycled, the
 * current position is stamped and the cell is bound, so subclasses only map positions to content.
 */
package tv.galsania.paint.widget.pagegridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;

/**
 * Adapter of the cells of a {@link GridViewPager}. Each cell is made from the grid item layout
 * with a {@link GridItemHolder} as its tag; subclasses fill it in bindItem.
 */
public abstract class GridPagerAdapter extends BaseAdapter {

    /**
     * The pager this adapter serves, kept for subclasses to use.
     */
    protected final GridViewPager host;

    public GridPagerAdapter(GridViewPager host) {
        this.host = host;
    }

    /**
     * Called once for each new cell view, after its holder is set as the tag.
     */
    protected void initItemView(View view, GridItemHolder holder) {
    }

    /**
     * Fill the holder's views with the item at position.
     */
    protected abstract void bindItem(GridItemHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        if (convertView == null) {
            // With attachToRoot false, the view takes its layout params from the parent without
            // being added to it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
            holder = new GridItemHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
            initItemView(convertView, holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled cell may have shown a different position before.
        holder.position = position;
        bindItem(holder, position);
        return convertView;
    }
}
