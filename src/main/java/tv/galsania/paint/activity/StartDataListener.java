/*
 * Opens the next screen when the second of homeStruct and typesStruct succeeds, but only if timeUp
 * is already set. An error from either struct shows a network failure toast and finishes the start
 * activity.
 */
package tv.galsania.paint.activity;

import android.widget.Toast;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class StartDataListener extends ResultListener {

    final StartActivity activity;

    StartDataListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(final ObservableStruct struct) {
        // Each branch checks the other struct, so whichever struct succeeds last triggers the
        // start. StartCheckRunnable makes the same both-loaded check without looking at timeUp.
        if (struct == activity.homeStruct) {
            if (activity.typesStruct.isNew()) {
                if (activity.timeUp) {
                    activity.startActivity();
                }
            }
        } else if (struct == activity.typesStruct) {
            if (activity.homeStruct.isNew()) {
                if (activity.timeUp) {
                    activity.startActivity();
                }
            }
        }
    }

    @Override
    public final void onResultError(final ObservableStruct struct) {
        Toast.makeText(activity, R.string.network_request_failed, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
