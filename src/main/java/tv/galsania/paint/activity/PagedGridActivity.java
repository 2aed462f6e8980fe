package tv.galsania.paint.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;
import tv.galsania.paint.util.LoadingUtils;
import tv.galsania.paint.util.ViewUtils;
import tv.galsania.paint.widget.PageAndTotal;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * 
 * A {@link BaseActivity} implemented a {@link GridViewPager} with extra
 * indicator text view just for paged-gridview usage
 * 
 */
public abstract class PagedGridActivity extends BaseActivity {

    /**
     * The {@link PagedGridAdapter} used to display images
     */
    private PagedGridAdapter adapter;

    /**
     * the {@link SimpleViewWithLoadingState view} displays loading view
     */
    protected SimpleViewWithLoadingState loadingView;

    /**
     * Listener on {@link #gridPager}'s page change
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * The grid pager displays the items
     */
    protected GridViewPager gridPager;

    /**
     * Arrow icon left of page number
     */
    private ImageView prevArrow;

    /**
     * Arrow icon right of page number
     */
    private ImageView nextArrow;

    /**
     * TextView displays page number and total
     */
    private PageAndTotal pageAndTotal;

    /**
     * The root view
     */
    private View contentView;

    /**
     * Background image
     */
    private View backgroundView;

    /**
     * Title textview
     */
    private TextView titleView;

    /**
     * Initialize all needed context
     */
    protected final void initViews() {
        // Subclasses must call this after setContentView, with a layout that has all these ids.
        // The createAdapter call below runs here, so anything it relies on must already be set.
        loadingView = (SimpleViewWithLoadingState) findViewById(R.id.loading_bar);
        prevArrow = (ImageView) findViewById(R.id.arrow_left);
        nextArrow = (ImageView) findViewById(R.id.arrow_right);
        gridPager = (GridViewPager) findViewById(R.id.paged_grid_pager);
        pageAndTotal = (PageAndTotal) findViewById(R.id.page_number_indicator);
        titleView = (TextView) findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        backgroundView = findViewById(R.id.background);
        LoadingUtils.setup(loadingView);
        ViewUtils.setBackground(backgroundView, R.drawable.background);
        // The adapter is created before it is bound, and the page listener is attached only after
        // binding.
        adapter = createAdapter();
        gridPager.bindAdapter(adapter, getSupportFragmentManager());
        gridPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Set a title for this activity
     * 
     * @param title
     */
    protected final void setTitleText(CharSequence title) {
        // The title view is null before initViews runs, or when the layout has no title view.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Subclass need to create an {@link PagedGridAdapter} for grid usage
     * 
     * @return a subclass instance of {@link PagedGridAdapter}
     */
    protected abstract PagedGridAdapter createAdapter();

    /**
     * Update view about pager information
     */
    protected final void updateIndicator() {
        // Uses ceiling division by page size. For example, with a page size of 8, 20 total and 16
        // loaded: totalPages = (20 + 7) / 8 = 3 and loadedPages = (16 + 7) / 8 = 2.
        int page = gridPager.getCurrentItem();
        // totalPages represents the current number of all page supposed
        int totalPages = (adapter.getTotalCount() + gridPager.getPageSize() - 1)
                / gridPager.getPageSize();
        // loadedPages represents the current number of loaded pages
        int loadedPages = (adapter.getCount() + gridPager.getPageSize() - 1)
                / gridPager.getPageSize();
        // The page number is shown 1-based.
        pageAndTotal.setPageText(page, totalPages);
        // The left arrow is hidden on the first page and the right arrow on the last. With zero
        // total pages, the right arrow is hidden.
        prevArrow.setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        nextArrow.setVisibility(page >= totalPages - 1 ? View.GONE
                : View.VISIBLE);
        // Loads more when the current page is within two of the last loaded page and more pages
        // exist. For example, page 0 with 2 pages loaded gives 0 + 2 >= 2, and 3 > 2.
        if (page + 2 >= loadedPages && totalPages > loadedPages) {
            loadMore();
        }
    }

    /**
     * A callback need to be called when page near the end of loaded part
     */
    protected void loadMore() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both backgrounds are released when the activity is destroyed.
        ViewUtils.releaseBackground(contentView);
        ViewUtils.releaseBackground(backgroundView);
    }
}
