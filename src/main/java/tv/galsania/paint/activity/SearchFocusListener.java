package tv.galsania.paint.activity;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final SearchActivity searchActivity;

    SearchFocusListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // When the keyword list itself gains focus, focus moves to its first child. An empty list
        // keeps focus.
        if (v == searchActivity.keywordList && hasFocus
                && searchActivity.keywordList.getChildCount() > 0) {
            searchActivity.keywordList.getChildAt(0).requestFocus();
        }
    }

}
