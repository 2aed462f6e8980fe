/*
 * Turns the seek bar's preview position into a media time, shows it above the bar, and performs
 * the seek when the seek ends. onSeekProgress computes seekPosition on every step, and onSeekStop
 * uses the last value stored.
 */
package tv.galsania.paint.player;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

final class SeekListener implements SeekBarListener {
    final PlayerActivity activity;
    private int seekPosition;
    
    SeekListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onSeekProgress(ProgressBar seekBar) {
        int duration;
        
        if (this.activity.controlsVisible) {
            this.activity.scheduleHide(10000L);
        }
        if (this.activity.controller != null) {
            PlaybackCallback controller = this.activity.controller;
            Log.v(VideoPlayer.TAG, "get duration: mediaplayer null ? " + (controller.player.player == null));
            // The duration counts as 0 when there is no media player, or when it is neither paused
            // nor playing. The preview time then shows 00:00.
            if (controller.player.player == null || (!controller.player.paused && !controller.player.player.isPlaying())) {
                duration = 0;
            } else {
                Log.v(VideoPlayer.TAG, "get duration: " + controller.player.player.getDuration());
                duration = controller.player.player.getDuration();
            }
            int secondaryProgress = seekBar.getSecondaryProgress();
            // The preview is scaled from bar units to milliseconds, with long arithmetic to avoid
            // overflow. For example, secondary 30000 with max 120000 and duration 600000 gives
            // 150000 ms, shown as 02:30.
            this.seekPosition = (int) (((long) secondaryProgress) * ((long) duration) / this.activity.seekBar.getMax());
            this.activity.seekTimeView.setVisibility(View.VISIBLE);
            this.activity.seekTimeView.setText(String.format("%02d:%02d", this.seekPosition / 60000,
                    (this.seekPosition / 1000) % 60));
            // The label is centred over the preview point: the bar's left edge, plus the fraction
            // of its width for the preview, minus half the label's width.
            activity.seekTimeView.setTranslationX(activity.seekBar.getLeft() - activity.seekTimeView.getWidth()
                    / 2 + activity.seekBar.getWidth() * (long) secondaryProgress / activity.seekBar.getMax());
            Log.v(PlayerActivity.TAG, "seeking to " + this.seekPosition + "; current " + this.activity.seekBar.getProgress());
        }
    }

    @Override
    public final void onSeekStop() {
        VideoPlayer player = this.activity.player;
        // An IllegalStateException from seekTo is caught and printed, so the label and icon below
        // are still updated.
        try {
            if (player.player != null) {
                Log.v(VideoPlayer.TAG, "seek");
                player.player.seekTo(this.seekPosition);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The pause icon is restored to match the player's paused state after seeking.
        this.activity.pauseIcon.setVisibility(this.activity.player.paused ? View.VISIBLE : View.GONE);
        this.activity.seekTimeView.setVisibility(View.INVISIBLE);
        Log.v(PlayerActivity.TAG, "stop seek");
    }
}
