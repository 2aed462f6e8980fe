/*
 * Binds app grid cells and queues app downloads. Each cell shows a picture and a name, a progress
 * bar and percentage while its position is tracked in the activity's downloadIds map, and a status
 * icon that compares the installed version code with the item's version. AppHandler and
 * InstalledVersionTask update the same activity maps and then refresh cells. Those maps are
 * downloadIds (position to download id), downloads (download id to DownloadInfo) and
 * installedVersions (package name to version code). A click queues a DownloadManager request only
 * when the app is missing or older and that position has no tracked download.
 */
package tv.galsania.paint.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.support.v7.widget.bi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.impl.StructApp.StructBean.ItemBean;
import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.widget.PageItemHolder;

final class AppAdapter extends PageAdapter {

    final AppActivity activity;

    private AppAdapter(final AppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    // Package-visible entry used by the activity; the flag is ignored.
    AppAdapter(final AppActivity activity, final byte ignored) {
        this(activity);
    }

    @Override
    public final void a(final bi holder, final int pos) {
        final int groupPos = this.a(pos);
        if (groupPos != -1) {
            final ItemBean item = (ItemBean) activity.apps.mList
                    .get(pos);
            ImageLoader.load(((ItemViewHolder) holder).thumbnail,
                    item.app_picture, null);
            ((ItemViewHolder) holder).titleText.setText(item.app_name);
            // A null id means no download is tracked for this position. The progress views are
            // hidden with INVISIBLE, so they still keep their space in the layout.
            final Long downloadId = (Long) activity.downloadIds.get(pos);
            if (downloadId == null) {
                ((AppViewHolder) holder).progressBar
                        .setVisibility(View.INVISIBLE);
                ((AppViewHolder) holder).progressText
                        .setVisibility(View.INVISIBLE);
            } else {
                final DownloadInfo downloadInfo = (DownloadInfo) activity.downloads
                        .get(downloadId);
                ((AppViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((AppViewHolder) holder).progressText.setVisibility(View.VISIBLE);
                // The bar is scaled to its own max, not to 100. With a max of 1000, 300 of 1200
                // bytes sets 250, while the text below shows 25%. Because downloadedBytes is a
                // long, the product does not overflow int.
                final int totalMax = ((AppViewHolder) holder).progressBar.getMax();
                // the total size is not known yet right after the download is queued
                final int percentage = downloadInfo.totalBytes > 0 ? (int) (downloadInfo.downloadedBytes
                        * totalMax / downloadInfo.totalBytes) : 0;
                ((AppViewHolder) holder).progressBar.setProgress(percentage);
                ((AppViewHolder) holder).progressText
                        .setText((downloadInfo.totalBytes > 0 ? 100 * downloadInfo.downloadedBytes
                                / downloadInfo.totalBytes : 0) + "%");
            }
            // With no entry, the icon is cleared; a package reported with a code of 0 or less gets
            // no entry either. A lower installed code shows the update icon, and an equal or
            // higher one shows the exist icon. Integer.valueOf throws NumberFormatException if
            // app_version is not a whole number.
            final Integer versionCode = (Integer) activity.installedVersions
                    .get(item.app_package_name);
            if (versionCode == null) {
                ((AppViewHolder) holder).statusIcon
                        .setImageDrawable(null);
            } else if (versionCode < Integer
                    .valueOf(item.app_version)) {
                ((AppViewHolder) holder).statusIcon
                        .setImageResource(R.drawable.ic_update);
            } else {
                ((AppViewHolder) holder).statusIcon
                        .setImageResource(R.drawable.ic_exist);
            }
        }
    }

    @Override
    public final int getItemTotal() {
        return activity.apps == null ? 0: activity.apps.getCurrentTotalCount();
    }

    @Override
    public final PageItemHolder createItemHolder(final ViewGroup parent,
            final int viewType) {
        View view;
        // View type -1 inflates the split layout and every other type inflates the app item
        // layout. Both are wrapped in AppViewHolder, whose lookups give null fields for ids a
        // layout lacks.
        if (viewType == -1) {
            view = LayoutInflater.from(activity).inflate(R.layout.split, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.appitem, parent, false);
        }
        return new AppViewHolder(activity, view);
    }

    @Override
    public final int getTotalCount() {
        return activity.apps == null ? 0: activity.apps.getTotalCount();
    }

    @Override
    public final void onItemClick(final int position) {
        final ItemBean item = (ItemBean) activity.apps.getItem(position);
        // A download starts only when the package is absent from installedVersions or its code is
        // below app_version. Clicking an up-to-date app does nothing.
        if ((!activity.installedVersions.containsKey(item.app_package_name))
                || (((Integer) activity.installedVersions.get(item.app_package_name)) < Integer
                        .valueOf(item.app_version))) {
            // Tracking is keyed by position, so clicking again while that cell's download is
            // tracked queues nothing new.
            if (!activity.downloadIds.containsKey(position)) {
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.app_download_url));
                request.setTitle(item.app_name);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                // The file name is app_name followed directly by app_version. For example, name
                // Foo and version 12 give Foo12.apk.
                request.setDestinationInExternalPublicDir("/download/", item.app_name
                        + item.app_version + ".apk");
                // Both maps are filled right after enqueue, so the next bind shows the bar at 0
                // until totalBytes is known. The DownloadInfo receives the cell position, which it
                // stores in its downloadId field.
                final long downloadId = activity.downloadManager.enqueue(request);
                activity.downloadIds.put(position, downloadId);
                activity.downloads.put(downloadId, new DownloadInfo(
                        activity, position));
            }
        }
    }
}
