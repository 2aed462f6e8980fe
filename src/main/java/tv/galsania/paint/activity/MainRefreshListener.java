/*
 * Asks MainActivity to recompute its navigation arrows on each scroll callback of the RecyclerView
 * it is attached to, so the arrows follow the scroll position.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView;

// Updates the navigation arrows of MainActivity when notified
final class MainRefreshListener extends RecyclerView.OnScrollListener {
	final MainActivity activity;
	
	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		activity.updateNavArrows();
	}
}
