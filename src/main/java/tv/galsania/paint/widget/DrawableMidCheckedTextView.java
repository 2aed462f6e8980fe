/*
 * Checked text view that shifts its whole drawing right so the left compound drawable and the text
 * sit together in the middle of the view. The shift is the view width minus the measured width of
 * text, drawable and padding, halved. Without a left drawable it draws normally.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class DrawableMidCheckedTextView extends CheckedTextView {

    public DrawableMidCheckedTextView(Context context) {
        super(context);
    }

    public DrawableMidCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableMidCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();

        if (drawables != null) {
            // Index 0 is the left drawable; drawables on the other sides are not counted in the
            // width.
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: text 100 px, drawable 24, padding 8 gives body 132; in a 300 px view
                // the canvas moves (300 - 132) / 2 = 84 px right before the normal draw.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
