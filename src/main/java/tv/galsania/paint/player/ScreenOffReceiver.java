/*
 * Pauses the player whenever the screen turns off. VideoPlayer registers it for ACTION_SCREEN_OFF
 * when a surface is created and unregisters it when the surface is destroyed.
 */
package tv.galsania.paint.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenOffReceiver extends BroadcastReceiver {
    final VideoPlayer player;
    
    ScreenOffReceiver(VideoPlayer playerInstance) {
        this.player = playerInstance;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        player.pause();
    }
}
