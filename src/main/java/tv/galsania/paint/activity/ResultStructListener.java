package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.OnResultListener;
import tv.galsania.paint.struct.base.StructData;

/**
 * Success and failure both refresh the results, so the content matches the struct's state either
 * way.
 */
final class ResultStructListener extends OnResultListener {

    final SearchResultActivity resultActivity;

    ResultStructListener(SearchResultActivity activity) {
        resultActivity = activity;
    }

    @Override
    public final void onSuccess(StructData struct) {
        resultActivity.refreshContent();
    }

    @Override
    public final void onFailure(StructData struct) {
        resultActivity.refreshContent();
    }

}
