package tv.galsania.paint.activity;

import android.content.DialogInterface;

import tv.galsania.paint.data.history.HistoryDao;
import tv.galsania.paint.dialog.ConfirmDialog;

// OnDismissListener implementation for ConfirmDialog in HistoryActivity
final class HistoryClearDismissListener implements DialogInterface.OnDismissListener {
	final HistoryClearClickListener owner;
	
	HistoryClearDismissListener(HistoryClearClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Clear data in database only if user confirmed.
		if(((ConfirmDialog) dialog).selection == DialogInterface.BUTTON_POSITIVE) { // clear data
			// Order is database, then the in-memory list, then a redraw, so the grid empties
			// without another load. It needs historyDb set by HistoryLoadTask.
			HistoryDao.getInstance(owner.activity).clear();
			owner.activity.historyDb.videos.clear();
			HistoryActivity.showLoaded(owner.activity);
		}
	}
}
