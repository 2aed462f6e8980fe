/*
 * Text view whose reported focus is controlled by the caller instead of by real input focus.
 * setFocus stores the flag that isFocused returns and also sets the selected state. TextView runs
 * a marquee for a selected or focused view, so the text can scroll without taking input focus.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    private boolean focused = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @ViewDebug.ExportedProperty(category = "focus")
    @Override
    public boolean isFocused() {
        return focused;
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
        setSelected(focused);
    }
}
