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
        if (struct == activity.home) {
            if (activity.types.isNew()) {
                if (activity.loaded) {
                    activity.startActivity();
                }
            }
        } else if (struct == activity.types) {
            if (activity.home.isNew()) {
                if (activity.loaded) {
                    activity.startActivity();
                }
            }
        }
    }

    @Override
    public final void onResultError(final ObservableStruct struct) {
        Toast.makeText(activity, R.string.netErr, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
