/*
 * Connects the player's events to PlayerActivity's views and requests. Loading an index sets the
 * activity's video id and restarts the detail request, whose chain leads to a stream URL.
 * Progress, speed, buffering, loading and pause events update text and visibility. Finishing
 * closes the activity. Preparing a stream stores a history entry built from the finished detail
 * request.
 */
package tv.galsania.paint.player;

import android.view.View;

import java.text.DecimalFormat;

import tv.galsania.paint.R;
import tv.galsania.paint.data.history.HistoryItem;
import tv.galsania.paint.data.history.HistoryManager;
import tv.galsania.paint.struct.impl.StructDetail;

final class PlayerCallback extends PlaybackCallback {
    final PlayerActivity activity;
    
    public PlayerCallback(PlayerActivity playerActivity, VideoPlayer videoPlayer) {
        super(videoPlayer);
        activity = playerActivity;
    }
    
    @Override
    public final void onHistoryRequest() {
        // Reads the detail request's bean, so it relies on that request having succeeded;
        // VideoPlayer calls this from onPrepared, after the chain has run.
        StructDetail detail = activity.requests.detailRequest;
        HistoryItem histObj = new HistoryItem(
                activity.requests.videoId, 
                detail.mBean.info.name,
                null,
                null,
                detail.mBean.info.picture,
                System.currentTimeMillis()
                );
        HistoryManager.getInstance(activity).add(histObj);
    }
    
    @Override
    public final void onPlayIndex(int index) {
        PlayerRequests requests = activity.requests;
        // An index outside the activity's episode list throws here; the index comes from
        // VideoPlayer, which bounds it with getCount.
        requests.videoId = ((EpisodeInfo)activity.episodes.get(index)).id;
        requests.detailRequest.setId(requests.videoId);
        // Restarting from the detail request sends a success through RequestChainListener, which
        // then fetches the vid and the stream URL in turn.
        requests.detailRequest.request();
    }
    
    @Override
    public final void onProgress(int timeAll, int timePlayed) {
        // Times are in ms; for example, 125000 played of 600000 gives 02:05 / 10:00.
        int runSeconds = (timePlayed / 1000) % 60;
        int runMinutes = (timePlayed / 1000) / 60;
        int totalSeconds = (timeAll / 1000) % 60;
        int totalMinutes = (timeAll / 1000) / 60;
        
        activity.timeView.setText(
        String.format("%02d:%02d / %02d:%02d", 
                runMinutes, runSeconds, 
                totalMinutes, totalSeconds
        ));
        
        if (timeAll > 0) {
            // The product is taken as long so that played ms times a large max cannot overflow
            // int. Progress is set in the old max's scale before the max becomes timeAll. After
            // the first call, with the same timeAll, it is timePlayed itself: 30000 of 120000
            // gives 30000.
            activity.seekBar.setProgress((int)(timePlayed * (long)activity.seekBar.getMax() / timeAll));
            activity.seekBar.setMax(timeAll);
            activity.seekBar.update();
        }
    }
    
    @Override
    public final void onSpeed(long speedKB) {
        // The pattern groups thousands, so 1536 is shown as 1,536KB/s.
        DecimalFormat format = new DecimalFormat("#,###");
        activity.speedView.setText(String.valueOf(format.format(speedKB)) + "KB/s");
    }

    @Override
    public final void onStart() {
        // pauseView can be absent, so it is only touched when present.
        if (activity.pauseView != null) {
            activity.pauseView.setVisibility(View.GONE);
        }
        // Controls are shown on start only under auto-hide, the same flag that lets onHideControls
        // remove them.
        if (activity.autoHideControls) {
            activity.controlsView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void onPause() {
        if (activity.pauseView != null) {
            activity.pauseView.setVisibility(View.VISIBLE);
        }
    }
       
    /**
     * Also reached when a stream fails to prepare and no later episode is left.
     */
    @Override
    public final void onFinish() {
        activity.finish();
    }
    
    @Override
    public final void onBufferingStart() {
        activity.setBuffering(true);
        // Clears the last shown rate until the next speed message arrives.
        activity.speedView.setText("0KB/s");
    }
    
    @Override
    public final void onBufferingEnd() {
        activity.setBuffering(false);
    }
    
    @Override
    public final void onLoad() {
        activity.loadingView.setVisibility(View.VISIBLE);
        // VideoPlayer sets its index before calling onLoad, so this names the episode being
        // loaded. A null title leaves the loading text alone.
        String currentVideoTitle = ((EpisodeInfo) activity.episodes.get(activity.player.getIndex())).title;
        if (currentVideoTitle != null) {
            if (activity.titleView != null) {
                activity.titleView.setText(currentVideoTitle);
            }
        }
        activity.nameView.setText(activity.getString(R.string.loading)
                + (currentVideoTitle == null ? "" : currentVideoTitle));
    }
    
    @Override
    public final void onReady() {
        activity.loadingView.setVisibility(View.INVISIBLE);
        // The loading view is hidden before the activity reacts to the ready player.
        activity.onPlayerReady();
    }
    
    @Override
    public final int getCount() {
        return activity.episodes.size();
    }
    
    @Override
    public final void onHideControls() {
        if (activity.autoHideControls) {
            activity.controlsView.setVisibility(View.GONE);
        }
    }
}
