/*
 * On each scroll state change to 0 (idle) with a deferred count change pending, applies the change
 * through syncItemCount and then redraws the page indicator.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.ax;

final class PageScrollListener extends ax {

    final PageListActivity activity;

    PageScrollListener(final PageListActivity activity) {
        this.activity = activity;
    }

    // Receives the new scroll state; 0 is idle.
    @Override
    public final void a(int newState) {
        if (newState == 0) {
            if (activity.pendingUpdate) {
                activity.syncItemCount();
                activity.refreshPageIndicator();
            }
        }
    }
}
