package tv.galsania.paint.activity;

import android.support.v4.view.be;

/**
 * Installed on the grid pager. Each callback refreshes the indicator, which may in turn call
 * loadMore.
 */
final class PageChangeListener implements be {

    final PagedGridActivity activity;

    PageChangeListener(PagedGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.updateIndicator();
    }
}
