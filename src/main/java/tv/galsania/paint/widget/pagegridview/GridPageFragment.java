package tv.galsania.paint.widget.pagegridview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tv.galsania.paint.R;

/**
 * Fragment for one page in GridViewPager
 */
public final class GridPageFragment extends Fragment {
    private GridViewPager pager;
    private BaseAdapter adapter;
    private int pageIndex;
    private int columns = 1;
    private int rows = 1;
    MeanGridLayout gridLayout;
    boolean edgeGuard;

    /**
     * Set by the pager adapter before the page is added: its pager, cell adapter and page index.
     */
    final void setPage(GridViewPager pager, BaseAdapter adapter, int pageIndex) {
        this.pager = pager;
        this.adapter = adapter;
        this.pageIndex = pageIndex;
        this.columns = pager.getPageColumns();
        this.rows = pager.getPageRows();
    }

    /**
     * Rebuild this page's cells from the adapter, keeping the focused position.
     */
    public final void refresh() {
        if (gridLayout == null)
            return;

        int focusIndex;
        View focused = gridLayout.getFocusedChild();
        if (focused != null) {
            focusIndex = gridLayout.indexOfChild(focused);
        } else {
            focusIndex = -1;
        }

        gridLayout.removeAllViews();

        // This is the first adapter index on this page. For example, page 2 of a 3x4 grid starts
        // at 24.
        int itemIndex = pageIndex * columns * rows;

        for (int i = 0; i < columns * rows; i++, itemIndex++) {
            if (itemIndex < adapter.getCount()) {
                View view = adapter.getView(itemIndex, null, gridLayout);
                gridLayout.addView(view);
                if (adapter instanceof PageAdapter) {
                }
            } else {
                // The last page may hold fewer cells than columns times rows.
                break;
            }
        }
        if (focusIndex != -1) {
            View focusTarget = gridLayout.getChildAt(focusIndex);
            // If the old focus index is past the new cells, fall back to the last cell.
            if (focusTarget == null
                    && gridLayout.getChildCount() > 0) {
                focusTarget = gridLayout.getChildAt(gridLayout.getChildCount() - 1);
            }

            if (focusTarget != null) {
                // Posting delays the focus request until the new children are attached.
                focusTarget.post(new FocusRunnable(this, focusTarget));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager must be set before this runs, since its scale is read here. A page that the
        // fragment manager restores with a recreated activity takes the pager it is added to and
        // its saved page index.
        if (pager == null) {
            GridViewPager parent = (GridViewPager) container;
            setPage(parent, parent.adapter, savedInstanceState.getInt("pageIndex"));
        }
        View view = inflater.inflate(R.layout.pager, container, false);
        gridLayout = (MeanGridLayout) view.findViewById(R.id.layout_grid);
        gridLayout.setScale(pager.scale);
        gridLayout.setColumnCount(columns);
        gridLayout.setRowCount(rows);
        gridLayout.setPager(pager);
        gridLayout.setEdgeGuard(edgeGuard);

        refresh();

        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }
}
