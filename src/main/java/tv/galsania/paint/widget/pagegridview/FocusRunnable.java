/*
 * Requests focus for one view when run; GridPageFragment posts it so a rebuilt page's cell gets
 * focus back.
 */
package tv.galsania.paint.widget.pagegridview;

import android.view.View;

final class FocusRunnable implements Runnable {
    final GridPageFragment fragment;
    private final View target;

    FocusRunnable(GridPageFragment fragment, View view) {
        this.fragment = fragment;
        this.target = view;
    }

    @Override
    public final void run() {
        target.requestFocus();
    }
}
