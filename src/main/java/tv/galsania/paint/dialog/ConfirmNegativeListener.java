/*
 * Click handler for the confirm dialog's negative button; it records the choice on the dialog and
 * closes it.
 */
package tv.galsania.paint.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * The negative button: selection DialogInterface.BUTTON_NEGATIVE, then dismiss.
 */
final class ConfirmNegativeListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmNegativeListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The choice is recorded before dismiss(), so it is already set when the dialog closes.
        dialog.selection = DialogInterface.BUTTON_NEGATIVE;
        dialog.dismiss();
    }
}
