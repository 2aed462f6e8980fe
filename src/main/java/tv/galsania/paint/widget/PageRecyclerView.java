/*
 * RecyclerView for the paged grid. It gives focus to the first focusable child added and blocks
 * focus search while scrolling. It also reports the current page and page count from the
 * PageGridLayoutManager settings, and holds the listener that PageItemHolder notifies.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PageRecyclerView extends RecyclerView {
    OnPageChangeListener pageChangeListener;

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only the first child added is checked, so focus is taken once per fill of an empty list.
        if (getChildCount() == 1 && child.isFocusable()) {
            child.requestFocus();
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Returning null while the list scrolls keeps focus where it is until scrolling is idle.
        return getScrollState() != SCROLL_STATE_IDLE ? null : super.focusSearch(focused, direction);
    }

    public int getCurrentPage() {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            try {
                // A NullPointerException is swallowed here, leaving position at -1.
                position = ((LinearLayoutManager) getLayoutManager()).h();
            } catch (NullPointerException e) {
            }
            if (position == -1) {
                // With no position found, a non-empty list counts as page 0 and an empty one as
                // -1.
                return getAdapter().getItemCount() > 0 ? 0 : -1;
            } else {
                int pageSize = ((PageGridLayoutManager) getLayoutManager()).columnsPerPage;
                int rowCount = ((PageGridLayoutManager) getLayoutManager()).spanCount;
                // Example: position 25 with 4 columns per page and span 3 gives 25 / 4 = 6, then 6
                // / 3 = 2.
                return position / pageSize / rowCount;
            }
        } else {
            return -1;
        }
    }

    public int getPageCount() {
        int pageSize = ((PageGridLayoutManager) getLayoutManager()).columnsPerPage;
        int rowCount = ((PageGridLayoutManager) getLayoutManager()).spanCount;
        // PageAdapter pads the count to whole pages, so this divides exactly. For example, 36 / 3
        // / 4 = 3 pages.
        return getAdapter().getItemCount() / rowCount / pageSize;
    }

    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        // report the request as handled so children never scroll the list themselves
        return true;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        // PageItemHolder reads this listener directly; it may be null, and the holder checks for
        // that.
        pageChangeListener = l;
    }
}
