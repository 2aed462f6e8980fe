/*
 * Forwards both the success and the error result of the search result request to
 * SearchResultActivity.refreshContent, so the screen is updated after either outcome.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class SearchResultDataListener extends ResultListener {

    final SearchResultActivity activity;

    SearchResultDataListener(final SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(final ObservableStruct struct) {
        activity.refreshContent();
    }

    @Override
    public final void onResultError(final ObservableStruct struct) {
        activity.refreshContent();
    }
}
