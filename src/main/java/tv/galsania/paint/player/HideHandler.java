/*
 * Routes messages to PlayerActivity; only what code 0 has an effect, and every other code falls
 * through unhandled.
 */
package tv.galsania.paint.player;

import android.os.Handler;
import android.os.Message;

final class HideHandler extends Handler {
    final PlayerActivity activity;

    HideHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    public final void handleMessage(Message message) {
        // Message 0 fires when the controls' timeout runs out.
        if (message.what == 0) {
            this.activity.hideControls();
        }
    }
}
