/*
 * Base adapter for the paged grid. Subclasses report their real item count through getItemTotal.
 * The count given to the RecyclerView is rounded up to whole pages, and the padding slots get view
 * type -1.
 */
package tv.galsania.paint.widget;

import android.support.v7.widget.RecyclerView;

public abstract class PageAdapter extends RecyclerView.Adapter<PageItemHolder> {
    private int pageSize;

    public PageAdapter(PageRecyclerView recyclerView) {
        int pageSize = ((PageGridLayoutManager) recyclerView.getLayoutManager()).columnsPerPage;
        int rowCount = ((PageGridLayoutManager) recyclerView.getLayoutManager()).spanCount;
        // One page holds columnsPerPage * spanCount items, both read from the
        // PageGridLayoutManager, which must already be set on the view.
        this.pageSize = pageSize * rowCount;
    }

    public abstract int getItemTotal();

    // pads the count up to whole pages
    @Override
    public final int getItemCount() {
        int itemCount = getItemTotal();
        // Example: page size 12 and 25 items gives 25 % 12 = 1, so the count is (2 + 1) * 12 = 36.
        // A total of 0 stays 0.
        return itemCount % pageSize != 0 ? (itemCount / pageSize + 1) * pageSize : itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the real items are page padding; type -1 lets subclasses bind them as
        // empty slots.
        return position >= getItemTotal() ? -1 : super.getItemViewType(position);
    }
}
