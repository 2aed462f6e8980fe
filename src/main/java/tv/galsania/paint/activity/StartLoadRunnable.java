/*
 * When run, opens the next screen through StartActivity.startActivity without checking whether
 * either struct has loaded.
 */
package tv.galsania.paint.activity;

final class StartLoadRunnable implements Runnable {

    final StartActivity activity;

    StartLoadRunnable(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity();
    }
}
