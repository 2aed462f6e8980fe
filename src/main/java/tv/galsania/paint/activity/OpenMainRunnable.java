/*
 * Moves from the splash screen to the main screen, finishing the splash so back does not return to
 * it.
 */
package tv.galsania.paint.activity;

import android.content.Intent;

final class OpenMainRunnable implements Runnable {

    final StartActivity activity;

    OpenMainRunnable(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

}
