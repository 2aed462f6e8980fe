package z.hol.loadingstate.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the loading-state view of the z.hol.loadingstate library (not served on Maven).
 * A FrameLayout around a data view, with a loading a(), data b(), error c() and empty d() state;
 * the loading, error and empty states each show a word in a centred TextView made in code. The
 * data view is the first child given in the layout or, without children, the layout named by a
 * DataView attribute. Callers show and hide the data view themselves.
 */
public class SimpleViewWithLoadingState extends FrameLayout {

    private final TextView loadingView;
    private final TextView errorView;
    private final TextView emptyView;
    private int dataLayout;
    private View dataView;

    public SimpleViewWithLoadingState(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("DataView".equals(attrs.getAttributeName(i))) {
                dataLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        loadingView = makeStateView(context, "Loading\u2026");
        errorView = makeStateView(context, "Network error");
        emptyView = makeStateView(context, "Nothing here");
    }

    private static TextView makeStateView(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            dataView = getChildAt(0);
        } else if (dataLayout != 0) {
            dataView = LayoutInflater.from(getContext()).inflate(dataLayout, this, false);
            addView(dataView);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(loadingView, params);
        addView(errorView, new LayoutParams(params));
        addView(emptyView, new LayoutParams(params));
    }

    private void show(View stateView) {
        loadingView.setVisibility(stateView == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(stateView == errorView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(stateView == emptyView ? View.VISIBLE : View.GONE);
    }

    /** Loading state. */
    public void a() {
        show(loadingView);
    }

    /** Data state: no state word shows. */
    public void b() {
        show(null);
    }

    /** Error state. */
    public void c() {
        show(errorView);
    }

    /** Empty state. */
    public void d() {
        show(emptyView);
    }

    public View getDataView() {
        return dataView;
    }
}
