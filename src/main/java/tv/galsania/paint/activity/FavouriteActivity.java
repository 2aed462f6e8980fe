/*
 * Lists favourite videos in the paged grid provided by PagedGridActivity. onCreate sets up the
 * views and starts a FavouriteLoadTask given this activity. showLoaded later reads
 * favouriteDb.videos to choose between the data view and the empty state, then refreshes the pager
 * and page indicator.
 */
package tv.galsania.paint.activity;

import android.os.Bundle;
import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.data.db.FavouriteDb;

public class FavouriteActivity extends PagedGridActivity {
    /**
     * showLoaded reads videos from this, so it must be set before showLoaded runs.
     */
    FavouriteDb favouriteDb;

    private View.OnClickListener clickListener = new FavouriteClearClickListener(this);

    // Shows the loaded favourites, or the empty state when there are none.
    static void showLoaded(FavouriteActivity activity) {
        activity.loadingView.b();
        // A size of zero hides the data view; any other size shows it.
        if (activity.favouriteDb.videos.size() == 0) {
            activity.loadingView.getDataView().setVisibility(View.INVISIBLE);
            activity.loadingView.d();
        } else {
            activity.loadingView.b();
            activity.loadingView.getDataView().setVisibility(View.VISIBLE);
        }
        // The pager and indicator refresh in both cases, so a cleared list also resets the pages.
        activity.gridPager.refresh();
        activity.updateIndicator();
    }

    @Override
    protected final PagedGridAdapter createAdapter() {
        return new FavouriteGridAdapter(this, this.gridPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        initViews();
        findViewById(R.id.clear_button).setOnClickListener(this.clickListener);
        this.loadingView.a();
        new FavouriteLoadTask(this).execute(this);
    }
}
