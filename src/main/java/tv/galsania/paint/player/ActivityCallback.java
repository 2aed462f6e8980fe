/*
 * Connects player events to the PlayerActivity user interface. VideoPlayer calls these overrides
 * through its callback field. They update the time and speed labels, progress bar, pause icon,
 * loading view, title and controls bars, and they record history. onPlayIndex moves the activity's
 * session to another entry of partList and starts a new detail request. The result of that request
 * reaches PlaybackHandler, which hands a URL back to the player. getCount gives the number of
 * entries that position and player.index may address.
 */
package tv.galsania.paint.player;

import android.view.View;

import java.text.DecimalFormat;

import tv.galsania.paint.R;
import tv.galsania.paint.data.history.HistoryDao;
import tv.galsania.paint.data.history.HistoryInfo;
import tv.galsania.paint.struct.impl.StructDetail;

final class ActivityCallback extends PlaybackCallback {
    final PlayerActivity activity;

    public ActivityCallback(PlayerActivity activity, VideoPlayer player) {
        super(player);
        this.activity = activity;
    }

    @Override
    public final void onHistoryRequest() {
        // The history row uses the session's current videoId as parentId and takes its name and
        // picture from the loaded detail. partId and partName are left null.
        StructDetail detail = this.activity.session.detailRequest;
        HistoryInfo record = new HistoryInfo(this.activity.session.videoId,
                detail.mBean.info.name, null, null, detail.mBean.info.picture,
                System.currentTimeMillis());
        HistoryDao.getInstance(this.activity).save(record);
    }

    @Override
    public final void onPlayIndex(int position) {
        PlayerRequests session = this.activity.session;
        // position indexes partList, so it must be in the range 0 to getCount() minus 1.
        EpisodeInfo item = this.activity.partList.get(position);
        session.videoId = item.id;
        session.detailRequest.setId(session.videoId);
        // The request does not return a URL here. The URL arrives later through the session's
        // result callback, PlaybackHandler.
        session.detailRequest.request();
    }

    @Override
    public final void onProgress(int duration, int position) {
        // Times are in milliseconds. For example, position 125000 gives 125 seconds, which is 2
        // minutes and 5 seconds, shown as 02:05.
        int curMinutes = (position / 1000) / 60;
        int curSeconds = (position / 1000) % 60;
        int totalMinutes = duration / 1000 / 60;
        int totalSeconds = (duration / 1000) % 60;
        this.activity.timeView.setText(String.format("%02d:%02d / %02d:%02d", curMinutes, curSeconds,
                totalMinutes, totalSeconds));
        // If the duration is zero or negative, the bar is left unchanged. This also avoids
        // dividing by zero below.
        if (duration > 0) {
            // The product is widened to long before dividing so that max times position cannot
            // overflow int.
            this.activity.seekBar.setProgress((int) (activity.seekBar.getMax() * (long) position
                    / duration));
            this.activity.seekBar.setMax(duration);
            PlayerSeekBar seekBar = this.activity.seekBar;
            // While the user is seeking, the secondary progress holds the seek preview position
            // and must not be reset.
            if (!seekBar.seeking) {
                seekBar.setSecondaryProgress(0);
            }
        }
    }

    @Override
    public final void onSpeed(long speed) {
        // The speed is formatted with thousands grouping. For example, 12345 becomes 12,345KB/s.
        this.activity.speedView.setText(new DecimalFormat("#,###").format(speed) + "KB/s");
    }

    @Override
    public final void onStart() {
        if (this.activity.pauseIcon != null) {
            this.activity.pauseIcon.setVisibility(View.GONE);
        }
        if (this.activity.showOverlay) {
            this.activity.overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        if (this.activity.pauseIcon != null) {
            this.activity.pauseIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFinish() {
        this.activity.finish();
    }

    @Override
    public final void onBufferingStart() {
        this.activity.setLoadingVisible(true);
        // The speed label is reset as soon as buffering begins, so the previous rate is not left
        // on screen.
        this.activity.speedView.setText("0KB/s");
    }

    @Override
    public final void onBufferingEnd() {
        this.activity.setLoadingVisible(false);
    }

    @Override
    public final void onLoad() {
        // nextPanel is shown while the next part loads and is hidden again in onReady.
        this.activity.nextPanel.setVisibility(View.VISIBLE);
        // index indexes partList. The title is replaced only when the name is non-null.
        String partName = activity.partList.get(this.activity.player.index).title;
        if (!(partName == null || activity.titleView == null)) {
            this.activity.titleView.setText(partName);
        }
        this.activity.partNameView.setText(activity.getString(R.string.action_now_playing)
                + (partName == null ? "" : partName));
    }

    @Override
    public final void onReady() {
        // The bars are placed in view directly by setting their translation to zero, with no
        // animation. They stay for 5 seconds before the scheduled hide.
        this.activity.nextPanel.setVisibility(View.INVISIBLE);
        if (this.activity.controlsView != null) {
            this.activity.scheduleHide(5000L);
            this.activity.controlsVisible = true;
            this.activity.seekBar.setFocusable(true);
            this.activity.seekBar.requestFocus();
            this.activity.topBar.setTranslationY(0.0f);
            this.activity.bottomBar.setTranslationY(0.0f);
        }
    }

    @Override
    public final int getCount() {
        return activity.partList.size();
    }

    @Override
    public final void onHideControls() {
        if (activity.showOverlay) {
            activity.overlayView.setVisibility(View.GONE);
        }
    }
}
