/*
 * Passes filterStruct's result callbacks on to FilterActivity. Success and error both call
 * refreshContent, so the screen is rebuilt from whatever the struct holds either way.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

// Refreshes FilterActivity whenever its struct reports a result
final class FilterStructListener extends ResultListener {
	final FilterActivity activity;
	
	FilterStructListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResultSuccess(ObservableStruct struct) {
		activity.refreshContent();
	}

	@Override
	public final void onResultError(ObservableStruct struct) {
		activity.refreshContent();
	}
}
