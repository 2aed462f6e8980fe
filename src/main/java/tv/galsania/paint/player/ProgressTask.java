/*
 * Posts an empty what=0 message to the player's handler on each timer run, so progress is read on
 * the handler's thread rather than the timer's.
 */
package tv.galsania.paint.player;

import java.util.TimerTask;

final class ProgressTask extends TimerTask {
    final VideoPlayer player;

    ProgressTask(VideoPlayer playerInstance) {
        this.player = playerInstance;
    }
    
    @Override
    public final void run() {
        player.handler.sendEmptyMessage(0);
    }
}
