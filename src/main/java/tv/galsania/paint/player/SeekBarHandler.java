/*
 * On each what=0 message, refreshes the seek bar through PlayerSeekBar.refresh and then calls the
 * bar's listener's onTick, if a listener is set. Other message codes are ignored.
 */
package tv.galsania.paint.player;

import android.os.Handler;
import android.os.Message;

final class SeekBarHandler extends Handler {
    final PlayerSeekBar seekBar;

    SeekBarHandler(PlayerSeekBar seekBarInstance) {
        this.seekBar = seekBarInstance;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) { // refresh
            PlayerSeekBar.refresh(seekBar);
            if (seekBar.listener != null) {
                seekBar.listener.onTick();
            }
        }
    }
}
