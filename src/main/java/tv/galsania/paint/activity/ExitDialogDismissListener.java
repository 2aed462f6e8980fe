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
        // Only a selection of -1 closes MainActivity. Any other selection just dismisses the
        // dialog.
        if (((ConfirmDialog) dialog).selection == -1) {
            mainActivity.finish();
        }
    }
}
