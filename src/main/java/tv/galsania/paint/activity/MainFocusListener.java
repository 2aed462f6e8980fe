package tv.galsania.paint.activity;

import android.view.View;

// OnFocusChangeListener instance that passes focus on to the selected category item.
final class MainFocusListener implements View.OnFocusChangeListener {
	final MainActivity activity;

	MainFocusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
			// -1 means nothing is chosen yet, so the first item is selected before focus moves. An
			// index past the attached children falls back to the first child, and an empty list
			// keeps focus here.
			if(activity.selectedIndex == -1)
				MainActivity.resetSelectedIndex(activity);
			// Transfer focus to child
			if(activity.selectedIndex < activity.categoryList.getChildCount())
				activity.categoryList.getChildAt(activity.selectedIndex).requestFocus();
			else if(activity.categoryList.getChildCount() > 0)
				activity.categoryList.getChildAt(0).requestFocus();
		}
	}
}
