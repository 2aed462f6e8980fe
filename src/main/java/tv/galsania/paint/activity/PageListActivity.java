/*
 * Base screen for paged grids. initViews finds the views, installs a columnCount by rowCount
 * PageGridLayoutManager and the subclass adapter, and sizes cells from the screen width. Page
 * changes reach updatePageIndicator through PageChangeForwarder. syncItemCount reports count
 * changes to the adapter only while the list is idle; otherwise it sets pendingUpdate, and
 * PageScrollListener repeats the sync when scrolling stops. columnCount, rowCount and aspectRatio
 * must hold their final values before initViews, because it reads them for layout and sizing.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.ax;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;
import tv.galsania.paint.util.LoadingViewUtil;
import tv.galsania.paint.util.ViewUtil;
import tv.galsania.paint.widget.OnPageChangeListener;
import tv.galsania.paint.widget.PageAndTotal;
import tv.galsania.paint.widget.PageGridLayoutManager;
import tv.galsania.paint.widget.PageRecyclerView;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public abstract class PageListActivity extends StatsActivity {

    protected SimpleViewWithLoadingState loadingView;

    /**
     * The default grid is 4 columns by 2 rows, so one page holds 8 cells.
     */
    protected int columnCount = 4, rowCount = 2;

    private ImageView prevArrow, nextArrow;

    private PageAndTotal pageAndTotal;

    /**
     * Cell height is itemWidth times this ratio.
     */
    protected float aspectRatio = 0.605f;

    protected PageAdapter adapter;

    private View headerView, footerView;

    private TextView titleView;

    int itemWidth;

    /**
     * Item count last reported to the adapter; syncItemCount compares against it and reports only
     * the difference.
     */
    private int lastItemCount;


    PageRecyclerView recyclerView;

    /**
     * Set when a count change arrives mid-scroll; PageScrollListener checks it once the scroll
     * state returns to idle.
     */
    boolean pendingUpdate;

    private ax scrollListener = new PageScrollListener(this);

    private OnPageChangeListener pageChangeListener = new PageChangeForwarder(this);

    /**
     * Empty by default. updatePageIndicator calls it when the current page nears the end of the
     * loaded pages and more pages exist.
     */
    protected void loadNextPage() {

    }

    protected final void updatePageIndicator(final int currentPage) {
        final int totalCount = adapter.getTotalCount();
        final int pageSize = rowCount * columnCount;
        // This is ceiling division. 17 items on 8-cell pages give 17/2/4 = 2, plus 1 for the
        // remainder of 1, so 3 pages. 16 items give exactly 2.
        final int totalPage = totalCount / rowCount / columnCount
                + (totalCount % pageSize == 0 ? 0 : 1);
        final int loadedPages = recyclerView.getPageCount();
        if (pageAndTotal != null) {
            pageAndTotal.setPageText(currentPage, totalPage);
        }
        prevArrow.setVisibility(currentPage > 0 ? View.VISIBLE : View.GONE);
        // With 3 pages, the next arrow hides on page 2. It also hides on page 0 when totalPage is
        // 0.
        nextArrow.setVisibility(currentPage >= totalPage - 1 ? View.GONE
                : View.VISIBLE);
        // More items are loaded once the current page is within two of the loaded page count and
        // more pages exist. For example, with 3 pages loaded of 5, reaching page 1 triggers it,
        // since 1 + 2 >= 3.
        if (currentPage + 2 >= loadedPages && totalPage > loadedPages) {
            loadNextPage();
        }
    }

    public void setViewSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    protected final void setTitleText(final CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected abstract PageAdapter createAdapter();

    /**
     * Must run after the content view is set, since every view is found by id here. adapter stays
     * null until this method creates it.
     */
    protected void initViews() {
        loadingView = (SimpleViewWithLoadingState) findViewById(R.id.loading);
        prevArrow = (ImageView) findViewById(R.id.prevArrow);
        nextArrow = (ImageView) findViewById(R.id.nextArrow);
        pageAndTotal = (PageAndTotal) findViewById(R.id.idxAndTotal);
        titleView = (TextView) findViewById(R.id.title);
        headerView = findViewById(R.id.header);
        footerView = findViewById(R.id.footer);

        // list view
        recyclerView = (PageRecyclerView) findViewById(R.id.list);

        LoadingViewUtil.setup(loadingView);
        ViewUtil.setBackground(footerView, R.drawable.footer);

        // set layout manager
        final PageGridLayoutManager layoutManager = new PageGridLayoutManager(
                columnCount, rowCount);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnPageChangeListener(pageChangeListener);
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setHasFixedSize(true);

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView
                .getLayoutParams();

        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        // Cells divide the full display width minus the list's side margins. A 1920 pixel screen
        // with 40 pixel margins and 4 columns gives (1920 - 80) / 4 = 460 per cell. At a ratio of
        // 0.605 a cell is 278 pixels high, so 2 rows make the list 556 high.
        itemWidth = (point.x - params.leftMargin - params.rightMargin)
                / columnCount;
        final int itemHeight = (int) (itemWidth * aspectRatio);
        params.height = itemHeight * rowCount;
    }

    /**
     * Returns the number of items added at the end when growth is applied now. It returns 0 when
     * nothing changed, when the count shrank, or when the update was deferred.
     */
    protected int syncItemCount() {
        final int actualCount = adapter.a();
        int createCount = 0;

        if (actualCount != lastItemCount) {
            // 0 is the idle scroll state
            if (recyclerView.getScrollState() == 0) {
                if (actualCount > lastItemCount) {
                    // Growth is reported as a range from the old count. Going from 8 to 16 items
                    // passes 8 and 8.
                    adapter.a.a(lastItemCount, actualCount - lastItemCount);
                    createCount = actualCount - lastItemCount;
                } else {
                    // Any shrink uses the call with no arguments instead of a ranged one.
                    adapter.a.a();
                }
                pendingUpdate = false;
                lastItemCount = actualCount;
            } else {
                // lastItemCount is left unchanged, so the later call from PageScrollListener still
                // sees the full difference.
                pendingUpdate = true;
            }
        }

        return createCount;
    }

    protected final void refreshPageIndicator() {
        // Skipped while the list is scrolling. PageScrollListener calls it again on idle only when
        // an update was pending.
        if (recyclerView.getScrollState() == 0) {
            updatePageIndicator(recyclerView.getCurrentPage());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both header and footer backgrounds are released, though initViews sets only the footer's
        // background.
        ViewUtil.releaseBackground(headerView);
        ViewUtil.releaseBackground(footerView);
    }
}
