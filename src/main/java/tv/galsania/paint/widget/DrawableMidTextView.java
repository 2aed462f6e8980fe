/*
 * Centres the left compound drawable and the text together in the view. It uses the same
 * measurement as DrawableMidCheckedTextView and is also built on CheckedTextView. When no left
 * drawable is set, the view draws unchanged.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class DrawableMidTextView extends CheckedTextView{

    public DrawableMidTextView(Context context) {
        super(context);
    }

    public DrawableMidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableMidTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();

        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                // Only the left drawable's intrinsic width and the padding are added to the text
                // width.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: body 132 px in a 200 px view moves the content (200 - 132) / 2 = 34 px
                // right.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
