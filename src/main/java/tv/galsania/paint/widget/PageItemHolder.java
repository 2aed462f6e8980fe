/*
 * View holder that moves the paged list when one of its items gains focus. It compares the item's
 * page with the list's current page and calls the list's b methods. When the page differs, it
 * notifies the list's OnPageChangeListener.
 */
package tv.galsania.paint.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PageItemHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public PageRecyclerView recycler;
    private int pageSize;

    public PageItemHolder(PageRecyclerView recyclerView, View itemView) {
        super(itemView);
        recycler = recyclerView;
        int pageSize = ((PageGridLayoutManager) recycler.getLayoutManager()).columnsPerPage;
        int rowCount = ((PageGridLayoutManager) recycler.getLayoutManager()).spanCount;
        this.pageSize = pageSize * rowCount;
        // Non-focusable items, such as page padding, get no listener and never trigger paging.
        if (itemView.isFocusable()) {
            itemView.setOnFocusChangeListener(this);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Example: page size 12 and position 30 give page 30 / 12 = 2.
            int newPage = c() / pageSize;
            int curPage = recycler.getCurrentPage();
            if (newPage > curPage) {
                recycler.b();
                // Moving forward targets the last position of the new page: (2 + 1) * 12 - 1 = 35
                // for page 2.
                recycler.b((newPage + 1) * pageSize - 1);
                if (recycler.pageChangeListener != null) {
                    recycler.pageChangeListener.onPageChanged(newPage);
                }
            } else if (newPage < curPage) {
                recycler.b();
                // Moving back targets the first position of the new page, for example 1 * 12 = 12
                // for page 1.
                recycler.b(newPage * pageSize);
                if (recycler.pageChangeListener != null) {
                    recycler.pageChangeListener.onPageChanged(newPage);
                }
            }
        }
    }
}
