package tv.galsania.paint.dialog;

import android.view.View;

/**
 * The positive button: selection -1 (DialogInterface.BUTTON_POSITIVE), which the dismiss listeners
 * read, then dismiss.
 */
final class ConfirmPositiveListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmPositiveListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selection = -1;
        dialog.dismiss();
    }
}
