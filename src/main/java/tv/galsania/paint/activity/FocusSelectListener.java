/*
 * Copies focus into the selected state of whichever view it is attached to, so focus and selection
 * always match.
 */
package tv.galsania.paint.activity;

import android.view.View;

final class FocusSelectListener implements View.OnFocusChangeListener {

    final MainActivity mainActivity;

    FocusSelectListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        v.setSelected(hasFocus);
    }
}
