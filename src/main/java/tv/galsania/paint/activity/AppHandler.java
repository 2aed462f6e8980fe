/*
 * Handles download events for the app screen on this handler's thread, chosen by msg.what. Code 10
 * refreshes the cell at position arg1. Code 11 shows a finished toast, drops that position's
 * tracking entries and refreshes the cell. Code 12 passes the download id carried in obj to
 * installItem.
 */
package tv.galsania.paint.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.impl.StructApp.StructBean.ItemBean;

final class AppHandler extends Handler {

    final AppActivity activity;

    AppHandler(final AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what == 10) {
            // download progress changed
            activity.adapter.refreshItem(msg.arg1);
        } else if (msg.what == 11) {
            // download finished
            final ItemBean item = (ItemBean) activity.apps.getItem(msg.arg1);
            Toast.makeText(activity, activity.getString(R.string.finished, item.app_name),
                    Toast.LENGTH_SHORT).show();
            final Long downloadId = (Long) activity.downloadIds.get(msg.arg1);
            // The position entry is removed before the refresh, so the rebind finds no id and
            // hides the progress views. The downloads entry is removed only when an id was
            // tracked.
            activity.downloadIds.remove(msg.arg1);
            if (downloadId != null) {
                activity.downloads.remove(downloadId);
            }
            activity.adapter.refreshItem(msg.arg1);
        } else if (msg.what == 12) {
            // install the downloaded file
            final Long downloadId = (Long) msg.obj;
            activity.installItem(downloadId);
        }
    }
}
