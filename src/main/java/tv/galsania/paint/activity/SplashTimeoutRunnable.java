/*
 * Marks the splash time as elapsed and opens the main screen at once if both data sets are already
 * fresh. If they are not, the data listener opens it when the last one arrives.
 */
package tv.galsania.paint.activity;

import android.content.Intent;

final class SplashTimeoutRunnable implements Runnable {

    final StartActivity activity;
    
    SplashTimeoutRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timeUp = true;
        if (activity.homeStruct.isNew() && activity.typesStruct.isNew()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

}
