/*
 * Accumulates paged results. Each parsed page bean goes to onGetBean, which appends that page's
 * items, takes the latest total from it and counts one more page. reset empties everything, so the
 * next load starts from the first page again.
 */
package tv.galsania.paint.struct.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A StructBase fetched page by page: each request() asks for the page after currentPage(), and
 * each parsed page's list is appended to mList.
 */
public abstract class PagedStruct extends StructBase {

    /**
     * Every item loaded so far, in page order.
     */
    public List<Object> mList = new ArrayList<Object>();

    private int mCurrentPage = 0;
    private int mTotalCount = 0;

    /**
     * number of pages loaded so far
     */
    protected int currentPage() {
        return mCurrentPage;
    }

    public Object getItem(int position) {
        // Positions index the combined list across all pages; a position at or past
        // getCurrentTotalCount() throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    /**
     * number of items loaded so far
     */
    public int getCurrentTotalCount() {
        return mList.size();
    }

    /**
     * number of items the server reports in all pages
     */
    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * empty while nothing is loaded
     */
    @Override
    public boolean isEmpty() {
        return mList.size() == 0;
    }

    /**
     * return the items of one page's bean
     */
    protected abstract List<?> getList(Object bean);

    protected abstract int getTotalCount(Object bean);

    protected abstract int getTotalPage(Object bean);

    @Override
    protected void onGetBean(Object objBean) {
        // Example: two pages of 12 leave 24 items and currentPage() at 2. mTotalCount is
        // overwritten by each page, not summed.
        mList.addAll(getList(objBean));
        mTotalCount = getTotalCount(objBean);
        mCurrentPage++;
    }

    @Override
    public void reset() {
        super.reset();
        mList.clear();
        mCurrentPage = 0;
        mTotalCount = 0;
    }
}
