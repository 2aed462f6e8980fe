/*
 * Opens search results for a tapped hot keyword. The query is the clicked view's current text,
 * passed under the key "key".
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class KeywordClickListener implements View.OnClickListener {

    final KeywordViewHolder holder;

    KeywordClickListener(KeywordViewHolder h) {
        holder = h;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.searchActivity, SearchResultActivity.class);
        intent.putExtra("key", ((TextView) v).getText().toString());
        holder.searchActivity.startActivity(intent);
    }

}
