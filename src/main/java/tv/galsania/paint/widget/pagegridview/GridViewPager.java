/*
 * Shows an adapter's cells as pages of pageColumns × pageRows, and bindAdapter installs a
 * GridFragmentAdapter so each page is a GridPageFragment that reads its counts, scale and cell
 * adapter from this pager. The counts come from attributes, and onMeasure replaces them when a
 * minimum cell width or height is set, then reapplies a pending or current selection and rebuilds
 * every page fragment's cells. A selection is a cell index; dividing it by the page size gives the
 * page, and SavedState carries it across recreation. setCurrentItem stores the focused cell's
 * index in MeanGridLayout's shared static state so the entered page can focus the matching row.
 */
package tv.galsania.paint.widget.pagegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tv.galsania.paint.R;

/**
 * GridView for TV
 * <p/>
 * ViewPager + GridView
 */
public final class GridViewPager extends ViewPager {
    private int pageColumns;
    private int pageRows;
    /**
     * Height-to-width ratio that each page's MeanGridLayout applies to its cells.
     */
    float scale;
    /**
     * spacing between grids
     */
    private float horizontalSpacing, verticalSpacing;
    /**
     * size of grid
     */
    private float cellWidth, cellHeight;
    /**
     * Used only in onMeasure's cell-count arithmetic; setPadding writes these instead of the
     * view's padding.
     */
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;

    BaseAdapter adapter;
    /**
     * Cell index waiting for a usable page size; -1 means none waits, and it starts at 0.
     */
    private int pendingSelection;
    private View emptyView;

    private FragmentManager fragmentManager;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Columns and rows are fixed unless a minimum cell size is given; onMeasure then fits as
        // many cells as the size allows.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridViewPager);
        pageColumns = a.getInt(R.styleable.GridViewPager_gvpColumnNumber, 1);
        pageRows = a.getInt(R.styleable.GridViewPager_gvpRowNumber, 1);
        cellWidth = a.getDimension(R.styleable.GridViewPager_gvpMinCellWidth, 0);
        cellHeight = a.getDimension(R.styleable.GridViewPager_gvpMinCellHeight, 0);
        horizontalSpacing = a.getDimension(R.styleable.GridViewPager_gvpColumnMargin, 0);
        verticalSpacing = a.getDimension(R.styleable.GridViewPager_gvpRowMargin, 0);
        scale = a.getFloat(R.styleable.GridViewPager_gvpScale, 1);
        // Each side falls back to android:padding, then gvpPadding, then 0.
        int padding = a.getDimensionPixelSize(R.styleable.GridViewPager_android_padding,
                a.getDimensionPixelSize(R.styleable.GridViewPager_gvpPadding, 0));
        paddingLeft = a.getDimensionPixelSize(R.styleable.GridViewPager_android_paddingLeft, padding);
        paddingTop = a.getDimensionPixelSize(R.styleable.GridViewPager_android_paddingTop, padding);
        paddingRight = a.getDimensionPixelSize(R.styleable.GridViewPager_android_paddingRight, padding);
        paddingBottom = a.getDimensionPixelSize(R.styleable.GridViewPager_android_paddingBottom, padding);
        a.recycle();
    }

    /**
     * Show the adapter's cells, one {@link GridPageFragment} for each page.
     */
    public void bindAdapter(BaseAdapter adapter, FragmentManager fragmentManager) {
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
        // Each page gets this pager and the cell adapter through the pager adapter; refresh and
        // onMeasure need both fields set here first.
        setAdapter(new GridFragmentAdapter(fragmentManager, this, adapter));
    }

    /**
     * Recount the pages and rebuild every page's cells after the adapter's data changed.
     */
    public void refresh() {
        if (adapter.getCount() == 0) {
            // ViewPager keeps its current page while its adapter has no pages; binding the pages
            // anew takes an emptied grid back to its first page.
            setAdapter(getAdapter());
        } else {
            getAdapter().notifyDataSetChanged();
        }
        // Page fragments already held by the fragment manager rebuild their cells here.
        refreshPages();
    }

    private void refreshPages() {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null)
            return;
        for (Fragment fragment : fragments) {
            if (fragment instanceof GridPageFragment) {
                ((GridPageFragment) fragment).refresh();
            }
        }
    }

    /**
     * Remembers the index of the focused cell before switching pages.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Records the focused view's index within its parent, which is the cell index when a grid
        // cell has focus; MeanGridLayout ignores it while its next-focus index is set.
        View focused = findFocus();
        if (focused != null) {
            ViewParent parent = focused.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                MeanGridLayout.setLastFocusIndex(((ViewGroup) parent).indexOfChild(focused));
            }
        }
        int previous = getCurrentItem();
        super.setCurrentItem(item, smoothScroll);
        // populate() offers the entered page FOCUS_FORWARD, which MeanGridLayout answers by
        // dropping the remembered index; enter the page again from the side the user moved to.
        if (focused != null && getCurrentItem() != previous && focused.getParent() instanceof ViewGroup) {
            MeanGridLayout.setLastFocusIndex(((ViewGroup) focused.getParent()).indexOfChild(focused));
            // Moving to a higher page enters the new grid with FOCUS_RIGHT, which picks the first
            // cell of the remembered row; a lower page uses FOCUS_LEFT and that row's last cell.
            for (Fragment fragment : fragmentManager.getFragments()) {
                // The pager adapter marks the page it shows as the one visible to the user.
                if (fragment instanceof GridPageFragment && fragment.getUserVisibleHint()) {
                    ((GridPageFragment) fragment).gridLayout.requestFocus(getCurrentItem() > previous ? FOCUS_RIGHT : FOCUS_LEFT);
                }
            }
        }
    }

    public int getPageColumns() {
        return pageColumns;
    }

    public int getPageRows() {
        return pageRows;
    }

    public int getPageSize() {
        return pageColumns * pageRows;
    }

    /**
     * First cell index of the current page; for example, page 2 with 3 × 2 cells gives 12.
     */
    public int getSelection() {
        return getCurrentItem() * getPageSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int rows = pageRows;
        int columns = pageColumns;
        if (cellWidth > 0) {
            // n cells need n × cellWidth plus n − 1 gaps, hence the added spacing. For example,
            // width 1000, padding 40 on each side, cell 200 and spacing 20 give (1000 + 20 − 80) /
            // 220 = 4.27, so 4 columns.
            columns = (int) Math.floor((MeasureSpec.getSize(widthMeasureSpec) + horizontalSpacing - paddingLeft - paddingRight) / (cellWidth + horizontalSpacing));
        }
        if (cellHeight > 0) {
            rows = (int) Math.floor((MeasureSpec.getSize(heightMeasureSpec) + verticalSpacing - paddingTop - paddingBottom) / (cellHeight + verticalSpacing));
        }
        if (rows != pageRows || columns != pageColumns) {
            int currentItem = getCurrentItem();
            pageRows = rows;
            pageColumns = columns;
            // When no whole cell fits, the new counts are still stored, but the empty view,
            // selection and page refresh are skipped.
            if (pageRows * pageColumns > 0) {
                if (this.adapter.getCount() == 0) {
                    if (emptyView != null) {
                        emptyView.setVisibility(VISIBLE);
                    }
                } else if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }

                // A selection stored while the page size was unknown is applied now and cleared by
                // setSelection; otherwise the page index from before the change is kept.
                if (pendingSelection >= 0) {
                    setSelection(pendingSelection);
                } else {
                    setCurrentItem(currentItem);
                }

                refreshPages();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            // Without an adapter or page size yet, setSelection keeps the index pending for
            // onMeasure.
            setSelection(ss.selection);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Stores the first cell of the current page, so a restore with the same page size lands on
        // the same page.
        ss.selection = getSelection();
        return ss;
    }

    public void setEmptyView(TextView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    public void setSelection(int selection) {
        int pageSize = getPageSize();
        // For example, page size 6 and selection 14 scroll smoothly to page 2.
        if (adapter != null && pageSize > 0) {
            pendingSelection = -1;
            setCurrentItem(selection / pageSize, true);
        } else {
            pendingSelection = selection;
        }
    }

    /**
     * Writes the selection after the superclass state; the Parcel constructor reads it back in the
     * same order.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcel in) {
            super(in);

            selection = in.readInt();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        int selection;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.selection);
        }
    }
}
