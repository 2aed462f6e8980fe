/*
 * Click handler for the confirm dialog's positive button; it writes the choice into the dialog's
 * shared selection field before closing it.
 */
package tv.galsania.paint.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * The positive button: selection DialogInterface.BUTTON_POSITIVE, which the dismiss listeners
 * read, then dismiss.
 */
final class ConfirmPositiveListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmPositiveListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selection = DialogInterface.BUTTON_POSITIVE;
        dialog.dismiss();
    }
}
