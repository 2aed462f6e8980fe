/*
 * Passes each page change from the recycler view to PageListActivity.updatePageIndicator, which
 * redraws the indicator and arrows and may load the next page.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.widget.OnPageChangeListener;

final class PageChangeForwarder implements OnPageChangeListener {

    final PageListActivity activity;

    PageChangeForwarder(final PageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(final int currentPage) {
        activity.updatePageIndicator(currentPage);
    }
}
