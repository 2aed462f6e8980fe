/*
 * Horizontal bar of two number views that shows the current page and the page total. Both views
 * come from the same item layout, and the total view is recoloured so the two can be told apart.
 * Both start at "0" until setPageText is called.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.galsania.paint.R;

public class PageAndTotal extends LinearLayout {

    private TextView pageView;
    private TextView totalView;

    public PageAndTotal(Context context) {
        super(context);
        initViews();
    }

    public PageAndTotal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PageAndTotal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setBackgroundResource(R.drawable.p_page_view_bg_port);

        // Inflated with attachToRoot false so each view can be added explicitly in order: page
        // first, then total.
        pageView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.num_item, this, false);
        totalView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.num_item, this, false);
        totalView.setTextColor(getResources().getColor(R.color.b));
        pageView.setText("0");
        totalView.setText("0");
        addView(pageView);
        addView(totalView);
    }

    public final void setPageText(int page, int total) {
        // The page argument is zero-based and shown one-based. For example, page 0 of total 3
        // displays "1" and "3".
        pageView.setText(String.valueOf(page + 1));
        totalView.setText(String.valueOf(total));
    }
}
