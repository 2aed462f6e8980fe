/*
 * Runs on the handler's thread and receives the two timer messages that VideoPlayer's tasks post.
 * what=0 arrives every 500 ms and reports progress while the stream is actually playing. what=1
 * carries the per-second KB delta as a Long and is forwarded as speed. It also counts up to 30
 * ticks while playback runs without pause or buffering. Messages are ignored once the MediaPlayer
 * has been released.
 */
package tv.galsania.paint.player;

import android.os.Handler;
import android.os.Message;

final class PlayerHandler extends Handler {
    final VideoPlayer player;
    
    PlayerHandler(VideoPlayer playerInstance) {
        this.player = playerInstance;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        if (player.player != null) {
            if (msg.what == 0) { // timer task
                if (player.player.isPlaying() && !player.paused) {
                    int playedTime = player.player.getCurrentPosition();
                    int totalTime = player.player.getDuration();
                    // Progress is reported only for a positive duration and when a callback is
                    // set.
                    if (totalTime > 0 && player.callback != null) {
                        player.callback.onProgress(totalTime, playedTime);
                    }
                }
            } else if (msg.what == 1) { // speed
                if (player.callback != null) {
                    player.callback.onSpeed((Long) msg.obj);
                    // ticks counts speed messages during real playback, about one per second. At
                    // 30 it restarts from 0, and the values read in this branch are discarded.
                    if (player.ticks >= 30) {
                        player.ticks = 0;
                        if (player.player != null) {
                            if (player.player.isPlaying()) {
                                player.player.getDuration();
                                player.callback.getPosition();
                            }
                        }
                    } else {
                        if (!player.paused && !player.callback.buffering) {
                            if (player.player != null) {
                                if (player.player.isPlaying()) {
                                    player.ticks++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
