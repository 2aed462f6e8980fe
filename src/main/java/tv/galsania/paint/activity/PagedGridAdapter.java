package tv.galsania.paint.activity;

import android.view.View;

import tv.galsania.paint.widget.pagegridview.GridItemHolder;
import tv.galsania.paint.widget.pagegridview.GridPagerAdapter;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

/**
 * An extended {@link GridPagerAdapter} implementation with callback for
 * {@link PagedGridActivity}
 * 
 */
public abstract class PagedGridAdapter extends GridPagerAdapter {

    /**
     * Parent activity
     */
    final PagedGridActivity activity;

    /**
     * Listen on click event of each item in the grid
     */
    private android.view.View.OnClickListener clickListener = new ItemClickListener(
            this);

    /**
     * Listen on focus change event of each item in the grid
     */
    private android.view.View.OnFocusChangeListener focusListener = new ItemFocusListener(
            this);

    /**
     * Initialized a {@link PagedGridAdapter}
     * 
     * @param host
     *            the {@link GridViewPager} holding this grid
     */
    public PagedGridAdapter(PagedGridActivity pagedGridActivity,
            GridViewPager host) {
        // The host pager is handed to the base adapter, and the activity is kept for subclasses.
        super(host);
        this.activity = pagedGridActivity;
    }

    /**
     * Callback when item has been clicked
     * 
     * @param view
     */
    public abstract void onItemClick(View view);

    /**
     * The listeners are set after super, so they replace any set there. All items share the single
     * click and focus listener instances.
     */
    @Override
    protected final void initItemView(View view, GridItemHolder holder) {
        super.initItemView(view, holder);
        view.setOnFocusChangeListener(focusListener);
        view.setOnClickListener(clickListener);
    }

    /**
     * A {@link PagedGridAdapter} should return a count of total items
     * 
     * @return
     */
    public abstract int getTotalCount();

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if items shift.
        return position;
    }

}
