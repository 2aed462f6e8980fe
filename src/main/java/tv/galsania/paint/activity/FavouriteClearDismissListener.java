/*
 * Runs when the favourite-clear confirmation closes. Only on a positive choice does it wipe the
 * stored favourites, empty the in-memory list and redraw FavouriteActivity.
 */
package tv.galsania.paint.activity;

import android.content.DialogInterface;

import tv.galsania.paint.data.favorite.FavoriteManager;
import tv.galsania.paint.dialog.ConfirmDialog;

// OnDismissListener instance for ConfirmDialog in FavouriteActivity
final class FavouriteClearDismissListener implements DialogInterface.OnDismissListener {
	final FavouriteClearClickListener owner;
	
	FavouriteClearDismissListener(FavouriteClearClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if(((ConfirmDialog) dialog).selection == DialogInterface.BUTTON_POSITIVE) { // Clear data if user confirmed
			FavoriteManager.getInstance(owner.activity).clear();
			// This assumes favouriteDb has already been set by FavouriteLoadTask. Emptying the
			// list lets the grid go blank without reloading from storage.
			owner.activity.favouriteDb.videos.clear();
			// The redraw comes after both clears, so the adapter's count, taken from
			// favouriteDb.videos, is already zero.
			FavouriteActivity.showLoaded(owner.activity);
		}
	}
}
