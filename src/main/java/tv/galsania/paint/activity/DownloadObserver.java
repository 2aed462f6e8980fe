/*
 * Content observer that calls AppActivity.updateProgress on every change, delivered through the
 * given handler, ignoring the uri and selfChange.
 */
package tv.galsania.paint.activity;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class DownloadObserver extends ContentObserver {

    final AppActivity activity;

    public DownloadObserver(final AppActivity activity, final Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(final boolean selfChange, final Uri uri) {
        activity.updateProgress();
    }
}
