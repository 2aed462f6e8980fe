/*
 * Grid layout manager that stores columnsPerPage and spanCount; PageAdapter, PageItemHolder and
 * PageRecyclerView read both to get the page size. It overrides a(...) and can swap the view from
 * the superclass for one picked by the focused view's column within its page. Any other result,
 * including null, is returned unchanged.
 */
package tv.galsania.paint.widget;

import android.support.v7.widget.az;
import android.support.v7.widget.bf;
import android.support.v7.widget.s;
import android.view.View;

public final class PageGridLayoutManager extends s {
    int columnsPerPage;
    int spanCount;

    public PageGridLayoutManager(int columnsPerPage, int spanCount) {
        super(spanCount);
        this.spanCount = spanCount;
        this.columnsPerPage = columnsPerPage;
    }

    @Override
    public final View a(View focused, int direction, az recycler, bf start) {
        View nextFocus;
        View result = super.a(focused, direction, recycler, start);
        if (result == null) {
            nextFocus = null;
        } else {
            if (result == e(l() - 1)) {
                int index = l() - spanCount;
                int j = this.i == 1 ? columnsPerPage : spanCount;
                // The focused position is reduced to its slot within the page, then to its column.
                // Example: 4 columns per page, span 3, position 17 gives 17 % 12 = 5; with j = 4
                // that is 1, added to l() - spanCount.
                index += (a(focused) % (columnsPerPage * spanCount)) % j;
                // The computed index is used only when it is in range and its view can take focus;
                // otherwise the superclass result stands.
                if (index >= 0 && index < l() && e(index).isFocusable()) {
                    nextFocus = e(index);
                    return nextFocus;
                }
            } else if (result == e(0)) {
                int i = this.i == 1 ? columnsPerPage : spanCount;
                // Same column arithmetic as above, but counted from index 0.
                int index = (a(focused) % (columnsPerPage * spanCount)) % i;
                if (index >= 0 && index < l() && e(index).isFocusable()) {
                    nextFocus = e(index);
                    return nextFocus;
                }
            }
            nextFocus = result;
        }
        return nextFocus;
    }
}
