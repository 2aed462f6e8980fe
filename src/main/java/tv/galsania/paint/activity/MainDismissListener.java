package tv.galsania.paint.activity;

import android.content.DialogInterface;

import tv.galsania.paint.dialog.ConfirmDialog;

final class MainDismissListener implements DialogInterface.OnDismissListener {
    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ConfirmDialog dlg = (ConfirmDialog) dialog;
        // Only the positive button counts as confirmation. Any other result leaves MainActivity
        // unchanged.
        if (dlg.selection == DialogInterface.BUTTON_POSITIVE) MainActivity.finishBack(activity);
    }

    final MainActivity activity;
}
