package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

// Refreshes DetailActivity whenever its struct reports a result
final class DetailStructListener extends ResultListener {
	final DetailActivity activity;
	
	DetailStructListener(DetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Success and error both call refreshView, so the view is rebuilt from whatever the struct
	 * now holds.
	 */
	@Override
	public final void onResultSuccess(ObservableStruct struct) {
		activity.refreshView();
	}

	@Override
	public final void onResultError(ObservableStruct struct) {
		activity.refreshView();
	}
}
