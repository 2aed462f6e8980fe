/*
 * A single static helper that puts a SimpleViewWithLoadingState through its starting call before
 * the screen uses it.
 */
package tv.galsania.paint.util;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * Sets up a screen's loading-state view.
 */
public final class LoadingUtils {

    /**
     * A screen starts in the loading state until its first result arrives.
     */
    public static void setup(SimpleViewWithLoadingState view) {
        view.a();
    }
}
