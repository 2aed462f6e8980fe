/*
 * A runnable that reposts itself on the update dialog's root view and counts the dialog's
 * countdown field down once a second.
 */
package tv.galsania.paint.dialog;

import tv.galsania.paint.R;

/**
 * Shows the seconds left once a second; at zero it installs the bundled companion package and
 * closes the dialog.
 */
final class CountdownTask implements Runnable {
    final UpdateDialog dialog;

    CountdownTask(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Example: starting from countdown 3 it shows 3, 2 and 1, then about three seconds after
        // the first run it installs and dismisses. The value 0 itself is never shown.
        if (dialog.countdown > 0) {
            dialog.textView.setText(dialog.getContext().getString(R.string.update_countdown, dialog.countdown));
            dialog.countdown--;
            dialog.rootView.postDelayed(this, 1000);
        } else {
            UpdateDialog.installBundledApk(dialog);
            dialog.dismiss();
        }
    }
}
