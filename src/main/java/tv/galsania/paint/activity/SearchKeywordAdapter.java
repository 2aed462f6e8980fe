/*
 * Shows the activity's hot keywords, inflating one keyword layout per entry in
 * hotKeywordsStruct.mBeans and setting each entry's value as the text. Every method reads
 * hotKeywordsStruct, so it must be set before the list asks for items.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.an;
import android.support.v7.widget.bi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;

final class SearchKeywordAdapter extends an {

    final SearchActivity activity;

    private SearchKeywordAdapter(final SearchActivity activity) {
        this.activity = activity;
    }

    // Package-visible entry used by the activity; the flag is ignored.
    SearchKeywordAdapter(final SearchActivity activity, final byte ignored) {
        this(activity);
    }

    @Override
    public final int a() {
        // A null mBeans array counts as zero items, so nothing is bound before the keywords load.
        return activity.hotKeywordsStruct.mBeans == null ? 0
                : activity.hotKeywordsStruct.mBeans.length;
    }

    @Override
    public final bi a(final ViewGroup parent,
            final int viewType) {
        final View view = LayoutInflater.from(activity).inflate(
                R.layout.keyword, parent, false);
        return new KeywordViewHolder(activity, view);
    }

    /**
     * Binding indexes mBeans by position, so positions stay valid only while the array still has
     * the length counted above.
     */
    @Override
    public final void a(final bi holder,
            final int pos) {
        ((KeywordViewHolder) holder).textView.setText(activity.hotKeywordsStruct.mBeans[pos].value);
    }

}
