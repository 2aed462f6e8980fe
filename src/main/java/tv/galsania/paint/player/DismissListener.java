package tv.galsania.paint.player;

import android.content.DialogInterface;

import tv.galsania.paint.dialog.ConfirmDialog;

final class DismissListener implements DialogInterface.OnDismissListener {
    final PlayerActivity activity;

    DismissListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only the positive button exits. Any other dismissal keeps the player open.
        if (((ConfirmDialog) dialog).selection == DialogInterface.BUTTON_POSITIVE) {
            activity.callSuperOnBackPressed();
        }
    }
}
