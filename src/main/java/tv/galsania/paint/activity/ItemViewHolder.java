/*
 * Grid cell holder shared by the page lists. It finds the thumbnail and title views and sets the
 * cell width from the activity. It forwards focus changes to the activity's setViewSelected and
 * sends clicks to the adapter's onItemClick with the position from c().
 */
package tv.galsania.paint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;
import tv.galsania.paint.widget.PageItemHolder;

public class ItemViewHolder extends PageItemHolder implements
        View.OnClickListener {

    final PageListActivity activity;

    public ImageView thumbnail;

    public TextView titleText;

    public ItemViewHolder(final PageListActivity activity, final View itemView) {
        super(activity.recyclerView, itemView);

        this.activity = activity;

        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        titleText = (TextView) itemView.findViewById(R.id.name);

        // Only focusable item views get the click listener, so clicking a non-focusable view, such
        // as a split row if it is not focusable, does nothing.
        if (itemView.isFocusable()) {
            itemView.setOnClickListener(this);
        }
        // Every cell is itemWidth wide, so columnCount cells together span the list's width
        // between its margins.
        itemView.getLayoutParams().width = activity.itemWidth;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        super.onFocusChange(view, hasFocus);
        c();
        activity.setViewSelected(view, hasFocus);
    }

    @Override
    public void onClick(final View v) {
        activity.adapter.onItemClick(c());
    }

}
