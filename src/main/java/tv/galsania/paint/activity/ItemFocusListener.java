/*
 * Marks a grid item view selected while it has focus and unselected once it loses focus.
 */
package tv.galsania.paint.activity;

import android.view.View;

final class ItemFocusListener implements View.OnFocusChangeListener {

    final PagedGridAdapter adapter;

    ItemFocusListener(PagedGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setSelected(hasFocus);
    }

}
