/*
 * Redraws the search result screen after each search response. Success and error are treated the
 * same, so refreshContent runs whichever way the request ends.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class ResultStructListener extends ResultListener {

    final SearchResultActivity resultActivity;

    ResultStructListener(SearchResultActivity activity) {
        resultActivity = activity;
    }

    @Override
    public final void onResultSuccess(ObservableStruct struct) {
        resultActivity.refreshContent();
    }

    @Override
    public final void onResultError(ObservableStruct struct) {
        resultActivity.refreshContent();
    }

}
