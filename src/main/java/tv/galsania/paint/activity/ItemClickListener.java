/*
 * Forwards clicks on grid items to the adapter's onItemClick, so one listener instance serves
 * every item view.
 */
package tv.galsania.paint.activity;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final PagedGridAdapter adapter;

    ItemClickListener(PagedGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.onItemClick(v);
    }

}
