package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

// OnClickListener instance for the navigation buttons on MainActivity
final class MainNavClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainNavClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * favouriteButton opens FavouriteActivity, historyButton opens HistoryActivity, and searchButton
	 * opens SearchActivity. Any other view does nothing.
	 */
	@Override
	public final void onClick(View view) {
		// Redirect to new activity according to clicked button.
		if(view == activity.favouriteButton) {
			Intent intent = new Intent(activity, FavouriteActivity.class);
			activity.startActivity(intent);
		} else if (view == activity.historyButton) {
			Intent intent = new Intent(activity, HistoryActivity.class);
			activity.startActivity(intent);
		} else if (view == activity.searchButton) {
			Intent intent = new Intent(activity, SearchActivity.class);
			activity.startActivity(intent);
		}
	}
}
