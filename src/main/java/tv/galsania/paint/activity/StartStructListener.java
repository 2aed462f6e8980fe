/*
 * Opens the main screen when the second of the two start data sets arrives after the splash time
 * has passed, and closes the splash with a toast on any request error.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.widget.Toast;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class StartStructListener extends ResultListener {

    final StartActivity activity;

    StartStructListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(ObservableStruct data) {
        // Each branch checks the other data set and timeUp. If the timeout has not fired yet, the
        // timeout runnable opens the main screen instead.
        if (data == activity.homeStruct) {
            if (activity.typesStruct.isNew() && activity.timeUp) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else if (data == activity.typesStruct) {
            if (activity.homeStruct.isNew() && activity.timeUp) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public final void onResultError(ObservableStruct data) {
        Toast.makeText(activity, R.string.network_request_failed, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
