/*
 * Lays out cells in a GridLayout where every child gets an equal share of the content width, and
 * that width times scale as its height. D-pad left is consumed on the pager's first page (only
 * with edgeGuard) and right on its last page when no cell lies further that way, so focus stays
 * put. On entry from the left or right, the first or last cell of the row remembered in the static
 * lastFocusIndex gets focus; GridViewPager sets that index and every instance shares it. Other
 * entries focus the first cell.
 */
package tv.galsania.paint.widget.pagegridview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Grid layout that each column has equal width
 */
public class MeanGridLayout extends GridLayout {
    private static final String TAG = MeanGridLayout.class.getName();
    private GridViewPager pager;
    private boolean edgeGuard = false;
    private float scale = 1;
    /**
     * Shared by every instance so the entered page sees the index recorded on the page being left;
     * used once, then reset to -1.
     */
    private static int lastFocusIndex = -1;
    /**
     * While not -1, setLastFocusIndex keeps the current value; each focus entry resets it to -1.
     */
    private static int nextFocusIndex = -1;

    public MeanGridLayout(Context context) {
        super(context);
    }

    public MeanGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeanGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Logs every call, but stores the index only while no next-focus index is set.
     */
    static void setLastFocusIndex(int lastFocusIndex) {
        Log.v(TAG, "setLastFocusIndex " +lastFocusIndex);
        if (nextFocusIndex == -1)
            MeanGridLayout.lastFocusIndex = lastFocusIndex;
    }

    static void setNextFocusIndex(int nextFocusIndex) {
        MeanGridLayout.nextFocusIndex = nextFocusIndex;
    }

    public final void setPager(GridViewPager pager) {
        this.pager = pager;
    }

    public final void setEdgeGuard(boolean edgeGuard) {
        this.edgeGuard = edgeGuard;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is checked; other events go straight to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (edgeGuard) {
                    View focusedView = getFocusedChild();
                    if (focusedView != null) {
                        FocusFinder finder = FocusFinder.getInstance();
                        View view = finder.findNextFocus(this, focusedView, FOCUS_LEFT);
                        if (view == null) {
                            // On the first page the key is consumed and focus stays; on later
                            // pages it goes on to the superclass.
                            if (pager.getCurrentItem() == 0) {
                                return true;
                            }
                        }
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // The right edge is guarded whatever edgeGuard says.
                View focusedView = getFocusedChild();
                if (focusedView != null) {
                    FocusFinder finder = FocusFinder.getInstance();
                    View view = finder.findNextFocus(this, focusedView, FOCUS_RIGHT);
                    if (view == null) {
                        // Consumed when the pager is at its adapter's last item.
                        if (pager.getCurrentItem() + 1 >= pager.getAdapter().getCount()) {
                            return true;
                        }
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int contentWidth = widthSize - paddingLeft - paddingRight;
        int columnCount = getColumnCount();
        // Integer division: 1000 pixels over 3 columns gives 333 each and leaves 1 pixel unused.
        int columnWidth = contentWidth / columnCount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = columnWidth - params.leftMargin - params.rightMargin;
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            // Height follows width less margins: 313 wide at scale 0.5 gives 156.
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidth * scale), MeasureSpec.EXACTLY);
            // getChildMeasureSpec still honours the child's own layout width and height, such as a
            // fixed size or WRAP_CONTENT.
            child.measure(getChildMeasureSpec(childWidthMeasureSpec, 0, params.width),
                    getChildMeasureSpec(childHeightMeasureSpec, 0, params.height));
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        Log.v(TAG, "request focus, lastfocusindex="+lastFocusIndex);
        // Unblocks setLastFocusIndex for the next page switch.
        nextFocusIndex = -1;
        if (lastFocusIndex != -1) {
            // Only horizontal entry uses the remembered row. Other directions drop the index and
            // fall through to the first cell, as does an entry that focuses no cell.
            boolean taken = false;
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                int focusIndex = lastFocusIndex;
                View view = null;
                int childCount = getChildCount();
                int columnCount = getColumnCount();
                int indexToFocus = -1;
                // For example, with 4 columns, index 6 is in row 1: entering right focuses 4, and
                // entering left focuses 7, or 5 if only 6 cells exist.
                if (focusIndex >= 0 && childCount != 0) {
                    if (direction == FOCUS_RIGHT) {
                        // entering from the left: first cell of the remembered row
                        indexToFocus = ((focusIndex / columnCount) * columnCount);
                        // A short last page clamps to its final cell.
                        if (indexToFocus >= childCount) {
                            indexToFocus = childCount - 1;
                        }
                    } else if (direction == FOCUS_LEFT) {
                        // entering from the right: last cell of the remembered row
                        indexToFocus = ((focusIndex / columnCount) * columnCount) + (columnCount - 1);
                        if (indexToFocus >= childCount) {
                            indexToFocus = childCount - 1;
                        }
                    }
                    view = this.getChildAt(indexToFocus);
                }
                if (view != null)
                    taken = view.requestFocus();
            }
            lastFocusIndex = -1;
            if (taken)
                return true;
        }

        // Fallback is the first cell; with no children, the superclass search runs.
        View focusedView = getChildAt(0);
        if (focusedView != null) {
            if (focusedView.requestFocus()) {
                return true;
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
