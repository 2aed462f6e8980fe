package tv.galsania.paint.activity;

import android.support.v4.view.ViewPager;

/**
 * Installed on the grid pager. Selecting a page refreshes the indicator, which may in turn call
 * loadMore.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PagedGridActivity activity;

    PageChangeListener(PagedGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.updateIndicator();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
