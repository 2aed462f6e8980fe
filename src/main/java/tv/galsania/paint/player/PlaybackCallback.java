/*
 * Base class for the listener that VideoPlayer reports to. VideoPlayer calls the on* hooks as
 * playback moves through loading, ready, start, pause, buffering, hiding controls and finishing.
 * It reads getCount to bound the episode index. Subclasses must supply onPlayIndex, which starts
 * loading an episode, and getCount.
 */
package tv.galsania.paint.player;

public abstract class PlaybackCallback {
    VideoPlayer player;
    /**
     * Set by VideoPlayer.onInfo between buffering start and end; while true, pause and start leave
     * pausedTime to the buffering bookkeeping, and PlayerHandler stops counting ticks.
     */
    boolean buffering;
    /**
     * Set true when the last episode completes and cleared again in onPrepared.
     */
    boolean completed;
    /**
     * Delay in ms before the controls hide, as PlayerActivity schedules it.
     */
    long hideDelay = 10000L;

    public PlaybackCallback(VideoPlayer playerInstance) {
        this.player = playerInstance;
    }

    final public int getPosition() {
        if (this.player.player != null) {
            return this.player.player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * A MediaPlayer in a state that rejects isPlaying throws IllegalStateException; that is logged
     * and reported as not playing.
     */
    final public boolean isPlaying() {
        try {
            if (this.player.player != null) {
                return this.player.player.isPlaying();
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    // callbacks
    public void onHistoryRequest() {}
    
    public abstract void onPlayIndex(int index);
    
    public void onProgress(int timeAll, int timePlayed) {}
    
    public void onSpeed(long speedKB) {}

    public void onStart() {}
    
    public void onPause() {}
    
    public void onFinish() {}
    
    public void onBufferingStart() {}
    
    public void onBufferingEnd() {}
    
    public void onLoad() {}
    
    public void onReady() {}
    
    public abstract int getCount();
    
    public void onHideControls() {}
}
