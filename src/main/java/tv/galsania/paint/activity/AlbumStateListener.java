/*
 * Forwards the outcome of an observed struct request to AlbumActivity, calling refreshState on
 * both success and error so the screen updates whichever way the request ends.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class AlbumStateListener extends ResultListener {
    AlbumStateListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(ObservableStruct struct) {
        activity.refreshState();
    }

    @Override
    public final void onResultError(ObservableStruct struct) {
        activity.refreshState();
    }

    final AlbumActivity activity;
}
