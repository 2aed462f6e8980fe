package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.OnResultListener;
import tv.galsania.paint.struct.base.StructData;

// Refreshes DetailActivity whenever its struct reports a result
final class DetailStructListener extends OnResultListener {
	final DetailActivity activity;
	
	DetailStructListener(DetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Change and removal both call refreshView, so the view is rebuilt from whatever the struct
	 * now holds.
	 */
	@Override
	public final void onStructChanged(StructData struct) {
		activity.refreshView();
	}

	@Override
	public final void onStructRemoved(StructData struct) {
		activity.refreshView();
	}
}
