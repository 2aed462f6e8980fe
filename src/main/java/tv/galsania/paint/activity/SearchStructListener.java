/*
 * Refreshes the search screen when its data request ends, calling refreshView on success and on
 * error alike.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class SearchStructListener extends ResultListener {

    final SearchActivity searchActivity;

    SearchStructListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final void onResultSuccess(ObservableStruct s) {
        searchActivity.refreshView();
    }

    @Override
    public final void onResultError(ObservableStruct struct) {
        searchActivity.refreshView();
    }

}
