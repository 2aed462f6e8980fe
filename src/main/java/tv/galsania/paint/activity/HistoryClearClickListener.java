package tv.galsania.paint.activity;

import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.dialog.ConfirmDialog;

// OnClickListener implementation for "clear" button in HistoryActivity
final class HistoryClearClickListener implements View.OnClickListener {
	final HistoryActivity activity;
	
	HistoryClearClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// show confirm dialog and set OnDismissListener
		ConfirmDialog confirm = new ConfirmDialog(activity, activity.getString(R.string.history_dialog_clear_info));
		// History is cleared from the dismiss listener, so the user's choice is read only after
		// the dialog closes.
		confirm.setOnDismissListener(new HistoryClearDismissListener(this));
		confirm.show();
	}
}
