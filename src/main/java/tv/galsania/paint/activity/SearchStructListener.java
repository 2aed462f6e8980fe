package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.OnResultListener;
import tv.galsania.paint.struct.base.StructData;

/**
 * Success and failure both refresh the search view, so it reflects the struct's state either way.
 */
final class SearchStructListener extends OnResultListener {

    final SearchActivity searchActivity;

    SearchStructListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final void onSuccess(StructData s) {
        searchActivity.refreshView();
    }

    @Override
    public final void onFailure(StructData struct) {
        searchActivity.refreshView();
    }

}
