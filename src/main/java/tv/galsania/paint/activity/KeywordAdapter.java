/*
 * Lists the search screen's hot keywords from its shared data, one text item per bean. Each holder
 * attaches its own click listener.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;

final class KeywordAdapter extends Adapter {

    final SearchActivity searchActivity;

    KeywordAdapter(SearchActivity activity) {
        searchActivity = activity;
    }

    /**
     * Zero until the keywords have arrived, so no bind ever reaches a null array.
     */
    @Override
    public final int getItemCount() {
        return searchActivity.hotKeywordsStruct.mBeans == null ? 0
                : searchActivity.hotKeywordsStruct.mBeans.length;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int pos) {
        KeywordViewHolder h = (KeywordViewHolder) holder;
        // Only the keyword text is shown; the click listener reads the query back from this view.
        h.keywordView.setText(searchActivity.hotKeywordsStruct.mBeans[pos].value);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(searchActivity).inflate(
                R.layout.item_hot_keyword, parent, false);
        return new KeywordViewHolder(searchActivity, view);
    }

}
