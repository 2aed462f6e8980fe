/*
 * Samples the received-traffic counter, in KB, on each timer run. It posts the change since the
 * previous sample to the player's handler as a what=1 message, which PlayerHandler turns into a
 * speed report. VideoPlayer schedules it every 1000 ms.
 */
package tv.galsania.paint.player;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

final class BufferTask extends TimerTask {
    final VideoPlayer player;
    
    BufferTask(VideoPlayer playerInstance) {
        this.player = playerInstance;
    }
    
    @Override
    public final void run() {
        long currentRxKb = player.getRxKb();
        Log.v(VideoPlayer.TAG, "buffering :" + currentRxKb + "bytes");
        // A stored value of 0 means there is no earlier sample, so the first run only records a
        // baseline.
        if (player.lastRxKb != 0) {
            // The per-second difference is the rate; 5120 then 5632 gives 512 KB/s.
            Message m = Message.obtain(player.handler, 1, currentRxKb - player.lastRxKb);
            player.handler.sendMessage(m);
        }
        player.lastRxKb = currentRxKb;
    }
}
