/*
 * Forwards focus that lands on the attached view to the first row of DetailActivity's list. If the
 * list has no rows yet, focus stays on the outer view.
 */
package tv.galsania.paint.activity;

import android.view.View;

// OnFocusChangeListener instance for DetailActivity
final class DetailFocusListener implements View.OnFocusChangeListener {
	final DetailActivity activity;
	
	DetailFocusListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// transfer focus to first child
		if(hasFocus && activity.listView.getChildCount() > 0) {
			activity.listView.getChildAt(0).requestFocus();
		}
	}
}
