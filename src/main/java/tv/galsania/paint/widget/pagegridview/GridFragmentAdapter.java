/*
 * Builds a fresh page fragment for each pager position and hands it the pager, the shared cell
 * adapter and its page index. The page count comes from the cell count and the pager's page size.
 */
package tv.galsania.paint.widget.pagegridview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.BaseAdapter;

/**
 * Pager adapter of a {@link GridViewPager}: one {@link GridPageFragment} for each page of cells.
 */
final class GridFragmentAdapter extends FragmentStatePagerAdapter {
    final GridViewPager pager;
    private final BaseAdapter adapter;

    GridFragmentAdapter(FragmentManager fm, GridViewPager pager, BaseAdapter adapter) {
        super(fm);
        this.pager = pager;
        this.adapter = adapter;
    }

    @Override
    public final Fragment getItem(int position) {
        GridPageFragment fragment = new GridPageFragment();
        fragment.setPage(pager, adapter, position);
        return fragment;
    }

    @Override
    public final int getCount() {
        // Pages are counted with ceiling division: 13 cells on pages of 12 make 2 pages.
        int pageSize = pager.getPageSize();
        // A page size of 0 returns 0 pages instead of dividing by zero. Zero cells also give 0
        // pages, and 24 cells on pages of 12 give exactly 2.
        return pageSize == 0 ? 0 : (adapter.getCount() + pageSize - 1) / pageSize;
    }
}
