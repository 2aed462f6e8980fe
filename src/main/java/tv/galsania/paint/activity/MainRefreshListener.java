package tv.galsania.paint.activity;

import android.support.v7.widget.av;

// Updates the navigation arrows of MainActivity when notified
final class MainRefreshListener extends av {
	final MainActivity activity;
	
	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every notification re-runs updateNavArrows on MainActivity.
	 */
	@Override
	public final void a() {
		activity.updateNavArrows();
	}
}
