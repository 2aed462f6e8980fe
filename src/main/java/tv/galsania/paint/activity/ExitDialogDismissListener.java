package tv.galsania.paint.activity;

import android.content.DialogInterface;

import tv.galsania.paint.dialog.ConfirmDialog;

final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity mainActivity;

    ExitDialogDismissListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only the positive button closes MainActivity. Any other selection just dismisses the
        // dialog.
        if (((ConfirmDialog) dialog).selection == DialogInterface.BUTTON_POSITIVE) {
            mainActivity.finish();
        }
    }
}
