/*
 * Holds one hot keyword item. The inflated root view is itself the text view, and each holder gets
 * its own click listener.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

final class KeywordViewHolder extends ViewHolder {

    final SearchActivity searchActivity;

    TextView keywordView;

    public KeywordViewHolder(SearchActivity activity, View itemView) {
        super(itemView);
        searchActivity = activity;
        keywordView = (TextView) itemView;
        itemView.setOnClickListener(new KeywordClickListener(this));
    }

}
