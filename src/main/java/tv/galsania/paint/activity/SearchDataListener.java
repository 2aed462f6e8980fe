/*
 * Routes both the success and the error result of the search activity's request to
 * SearchActivity.refreshView, so one method updates the screen after either outcome.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class SearchDataListener extends ResultListener {

    final SearchActivity activity;

    SearchDataListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(final ObservableStruct struct) {
        activity.refreshView();
    }

    @Override
    public final void onResultError(final ObservableStruct struct) {
        activity.refreshView();
    }
}
