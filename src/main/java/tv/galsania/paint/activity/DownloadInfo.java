/*
 * Holds one tracked download's byte counts, status and file fields; AppAdapter reads totalBytes
 * and downloadedBytes to draw progress.
 */
package tv.galsania.paint.activity;

final class DownloadInfo {

    final AppActivity activity;

    int status, downloadId;

    long totalBytes, downloadedBytes;

    String fileName, localPath;

    DownloadInfo(final AppActivity activity, final int downloadId) {
        this.activity = activity;
        // AppAdapter passes the cell position here, so this field holds a position, not the
        // DownloadManager id.
        this.downloadId = downloadId;
    }
}
