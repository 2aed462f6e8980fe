/*
 * Mirrors a view's focus into its selected state, so gaining focus marks the view selected and
 * losing focus clears it.
 */
package tv.galsania.paint.activity;

import android.view.View;

final class MainFocusSelectListener implements View.OnFocusChangeListener {
    MainFocusSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        view.setSelected(focus);
    }

    final MainActivity activity;
}
