package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.OnResultListener;
import tv.galsania.paint.struct.base.StructData;

// Refreshes FilterActivity whenever its struct reports a result
final class FilterStructListener extends OnResultListener {
	final FilterActivity activity;
	
	FilterStructListener(FilterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Change and removal both call refreshContent, so the grid is rebuilt from whatever the struct
	 * now holds.
	 */
	@Override
	public final void onStructChanged(StructData struct) {
		activity.refreshContent();
	}

	@Override
	public final void onStructRemoved(StructData struct) {
		activity.refreshContent();
	}
}
