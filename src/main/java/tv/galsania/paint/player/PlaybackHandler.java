/*
 * Receives the result of the session's detail request. On success with a URL, it plays that URL.
 * On failure, it moves on to the next part if there is one, and otherwise closes the activity.
 */
package tv.galsania.paint.player;

final class PlaybackHandler implements ResultCallback {
    final PlayerActivity activity;

    PlaybackHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onResult(Boolean success, String url) {
        if (success && url != null) {
            PlaybackCallback controller = this.activity.controller;
            if (url != null) {
                controller.player.playUrl(url);
            } else {
                controller.player.playNext();
            }
        } else if (this.activity.player.hasNext()) {
            this.activity.player.playNext();
        } else {
            this.activity.finish();
        }
    }
}
