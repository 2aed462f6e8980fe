package tv.galsania.paint.player;

final class PlaybackHandler implements PlaybackListener {
    final PlayerActivity activity;

    PlaybackHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    /**
     * On success with a URL, plays that URL. On failure, skips to the next part, or closes the
     * player when none is left.
     */
    @Override
    public final void onPlayResult(Boolean success, String url) {
        if (success && url != null) {
            PlayerController controller = this.activity.controller;
            if (url != null) {
                controller.player.playUrl(url);
            } else {
                controller.player.playNextPart();
            }
        } else if (this.activity.player.hasNextPart()) {
            this.activity.player.playNextPart();
        } else {
            this.activity.finish();
        }
    }
}
