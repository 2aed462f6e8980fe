package tv.galsania.paint.activity;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final SearchActivity searchActivity;

    SearchFocusListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // When the history list itself gains focus, focus moves to its first child. An empty list
        // keeps focus.
        if (v == searchActivity.historyList && hasFocus
                && searchActivity.historyList.getChildCount() > 0) {
            searchActivity.historyList.getChildAt(0).requestFocus();
        }
    }

}
