/*
 * Ends a key-driven seek on a PlayerSeekBar. Message 0, posted 500 ms after the last left or right
 * key release, clears seeking and calls the listener's onSeekStop.
 */
package tv.galsania.paint.player;

import android.os.Handler;
import android.os.Message;

final class SeekHandler extends Handler {
    final PlayerSeekBar seekBar;

    SeekHandler(PlayerSeekBar playerSeekBar) {
        this.seekBar = playerSeekBar;
    }

    public final void handleMessage(Message message) {
        if (message.what == 0) {
            // seeking is cleared before the listener is called, so onProgress can reset the
            // secondary progress again afterward.
            this.seekBar.seeking = false;
            if (this.seekBar.seekListener != null) {
                this.seekBar.seekListener.onSeekStop();
            }
        }
    }
}
