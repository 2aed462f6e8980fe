/*
 * Lists watched videos in the paged grid provided by PagedGridActivity. onCreate sets up the views
 * and starts a HistoryLoadTask given this activity. showLoaded then reads historyDb.videos to
 * choose between the data view and the empty state, and refreshes the pager and its indicator.
 */
package tv.galsania.paint.activity;

import android.os.Bundle;
import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.data.db.HistoryDb;

public class HistoryActivity extends PagedGridActivity {
    /**
     * showLoaded reads videos from this, so it must be set before showLoaded runs.
     */
    HistoryDb historyDb;

    private View.OnClickListener clickListener = new HistoryClearClickListener(this);

    // Shows the loaded history, or the empty state when there is none.
    static void showLoaded(HistoryActivity activity) {
        activity.loadingView.b();
        // An empty history hides the data view; otherwise the data view is shown.
        if (activity.historyDb.videos.size() == 0) {
            activity.loadingView.getDataView().setVisibility(View.INVISIBLE);
            activity.loadingView.d();
        } else {
            activity.loadingView.b();
            activity.loadingView.getDataView().setVisibility(View.VISIBLE);
        }
        activity.gridPager.refresh();
        activity.updateIndicator();
    }

    @Override
    protected final PagedGridAdapter createAdapter() {
        return new HistoryGridAdapter(this, this.gridPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initViews();
        findViewById(R.id.clear_button).setOnClickListener(this.clickListener);
        this.loadingView.a();
        new HistoryLoadTask(this).execute(this);
    }
}
