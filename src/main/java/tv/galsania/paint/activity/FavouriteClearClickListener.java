/*
 * Asks the user to confirm clearing favourites. The clearing itself happens later in
 * FavouriteClearDismissListener, which reads the dialog's choice once it closes.
 */
package tv.galsania.paint.activity;

import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.dialog.ConfirmDialog;

// OnClickListener instance for "clear" button on FavouriteActivity
final class FavouriteClearClickListener implements View.OnClickListener {
	final FavouriteActivity activity;
	
	FavouriteClearClickListener(FavouriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Show confirm dialog
		ConfirmDialog confirm = new ConfirmDialog(activity, activity.getString(R.string.favourite_dialog_clear_info));
		// The dismiss listener is set before show(), so it is already in place however the dialog
		// is closed, including by cancel.
		confirm.setOnDismissListener(new FavouriteClearDismissListener(this));
		confirm.show();
	}
}
