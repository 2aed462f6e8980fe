/*
 * Two static calls: one sets a view's background from a drawable resource id, the other later
 * clears it with id 0.
 */
package tv.galsania.paint.util;

import android.view.View;

/**
 * Large background images: set when a screen is made, released when it goes.
 */
public final class ViewUtils {

    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void releaseBackground(View view) {
        // 0 removes the background, so its bitmap can be collected.
        view.setBackgroundResource(0);
    }
}
