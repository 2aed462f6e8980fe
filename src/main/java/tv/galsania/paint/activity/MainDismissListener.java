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
        // Only a result of -1 counts as confirmation. Any other result leaves MainActivity
        // unchanged.
        if (dlg.selection == -1) MainActivity.finishBack(activity);
    }

    final MainActivity activity;
}
