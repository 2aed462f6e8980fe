/*
 * Callback that receives the new page index computed by PageItemHolder.
 */
package tv.galsania.paint.widget;

public interface OnPageChangeListener {
    void onPageChanged(int page);
}
