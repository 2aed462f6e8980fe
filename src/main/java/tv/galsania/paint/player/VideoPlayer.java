/*
 * Plays a list of episodes through a MediaPlayer whose lifetime follows a SurfaceView's surface.
 * surfaceCreated builds the MediaPlayer and asks the callback to load the current index. It also
 * starts a 500 ms progress task, a 1000 ms traffic task and a screen-off receiver.
 * surfaceDestroyed cancels these and releases the player. A URL passed to playUrl is prepared;
 * onPrepared starts playback, and onCompletion moves to the next index or finishes. The timers
 * post to PlayerHandler, which shares paused, ticks, lastRxKb and callback.buffering with this
 * class through package access.
 */
package tv.galsania.paint.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;

public class VideoPlayer 
    implements 
    MediaPlayer.OnBufferingUpdateListener, 
    MediaPlayer.OnCompletionListener, 
    MediaPlayer.OnErrorListener, 
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnPreparedListener, 
    MediaPlayer.OnSeekCompleteListener, 
    MediaPlayer.OnVideoSizeChangedListener, 
    SurfaceHolder.Callback {
    
    final static String TAG = VideoPlayer.class.getName();
    /**
     * Last KB sample written by BufferTask; 0 stands for no sample yet.
     */
    long lastRxKb;
    /**
     * ticks is counted by PlayerHandler. playedSeconds sums whole seconds from pausedTime to a
     * later resume or buffering end. index is the current episode. playUrl resets the first two.
     */
    int ticks, playedSeconds, index;
    /**
     * Null until surfaceCreated runs, and again after stop.
     */
    MediaPlayer player;
    PlaybackCallback callback;
    boolean paused = false;
    /**
     * Created with the no-argument Handler constructor, so it binds to the constructing thread's
     * Looper. VideoPlayer must therefore be built on a thread that has one, and all handler work
     * runs there.
     */
    Handler handler = new PlayerHandler(this);
    private SurfaceView surfaceView;
    private Timer timer;
    private ProgressTask progressTask;
    private BufferTask bufferTask;
    /**
     * pausedTime marks when the latest pause or buffering stall began.
     */
    private long preparedTime, pausedTime;
    /**
     * True from surfaceDestroyed until the next valid surfaceCreated. While set, buffering
     * callbacks are suppressed and completion does not advance.
     */
    private boolean destroyed;
    /**
     * Tells the first surface apart from later ones, so index starts at 0 only once.
     */
    private boolean initialized = false;
    private BroadcastReceiver screenReceiver = new ScreenOffReceiver(this);
    
    public VideoPlayer(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // With this as the holder's callback, no MediaPlayer exists until surfaceCreated runs.
        this.surfaceView.getHolder().addCallback(this);
        this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    // resets the player and prepares the given stream synchronously
    void playUrl(String url) {
        // Happens when a URL arrives before the surface exists or after it was destroyed; the URL
        // is then only logged.
        if (player == null) {
            Log.e(TAG, "media player has not been created");
        } else {
            try {
                Log.v(TAG, "play url:" + url);
                paused = false;
                playedSeconds = 0;
                ticks = 0;
                // reset returns the player to the idle state, which setDataSource requires after
                // an earlier stream.
                player.reset();
                player.setDataSource(url);
                // Blocks until the stream is ready; onPrepared then starts playback.
                player.prepare();
                // Returning here skips the fallback below; only the exceptions reach it.
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "play url error");
            } catch (SecurityException e) {
                e.printStackTrace();
                Log.e(TAG, "play url error");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e(TAG, "play url error");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "play url error");
            }
            // The stream could not be prepared: skip to the next part, or close the player when
            // none is left, as a failed request chain does.
            if (hasNext()) {
                playNext();
            } else {
                callback.onFinish();
            }
        }
    }

    /**
     * Before switching, hides the controls if the current stream is playing or paused; the other
     * calls in that block discard their values. Then it records the new index and asks the
     * callback to show loading and fetch the episode.
     */
    private void playAt(int position) {
        if (callback != null) {
            if (callback.isPlaying() || paused) {
                calcSeconds();
                player.getDuration();
                callback.getPosition();
                player.getCurrentPosition();
                player.getDuration();
                callback.onHideControls();
            }
            // The index is stored before onLoad because onLoad reads getIndex to find the title.
            this.index = position;
            callback.onLoad();
            callback.onPlayIndex(index);
        } else {
            Log.e(TAG, "no callback set");
        }
    }

    /**
     * Returns true only when a player existed and was stopped and released. Setting the field to
     * null makes later calls on this object return early until a new surface creates a player.
     */
    final boolean stop() {
        try {
            if (this.player != null) {
                Log.v(TAG, "stop");
                if (this.player.isPlaying()) {
                    calcSeconds();
                    player.getDuration();
                    callback.getPosition();
                    player.getCurrentPosition();
                    player.getDuration();
                    callback.onHideControls();
                }
                player.stop();
                if (player != null) {
                    player.release();
                }
                player = null;
                return true;
            } else {
                return false;
            }            
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // A player in the idle or error state refuses stop(); it is released all the same.
            player.release();
            player = null;
        }
        return false;
    }

    /**
     * Adds the time since pausedTime only while paused or buffering, in whole seconds: 2900 ms
     * adds 2.
     */
    private void calcSeconds() {
        long currentTime = System.currentTimeMillis();
        if (this.paused || callback.buffering) {
            playedSeconds += (currentTime - pausedTime) / 1000;
        }
    }

    /**
     * The per-uid counter is checked only for UNSUPPORTED, in which case 0 is returned and
     * BufferTask sends no rate. Otherwise the result is the device-wide received byte total in
     * whole KB: 5243000 bytes gives 5120.
     */
    final long getRxKb() {
        PackageManager pm = surfaceView.getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(
                    surfaceView.getContext().getPackageName(),
                    PackageManager.GET_ACTIVITIES
                    );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TrafficStats.getUidRxBytes(applicationInfo.uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            return (TrafficStats.getTotalRxBytes() / 1024);
        }
    }
    
    /**
     * Does nothing on the last episode.
     */
    public final void playNext() {
        if (hasNext()) {
            playAt(index + 1);
        }
    }
    
    /**
     * The new position is reported from onSeekComplete once the seek finishes.
     */
    public final void seek(int milliSeconds) {
        try {
            if (player != null) {
                Log.v(VideoPlayer.TAG, "seek");
                player.seekTo(milliSeconds);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    
    public final void setCallback(PlaybackCallback cb) {
        callback = cb;
    }
    
    /**
     * Needs a callback set; with 3 episodes, index 2 gives false.
     */
    public final boolean hasNext() {
        return index + 1 < callback.getCount();
    }
    
    public final boolean isPaused() {
        return paused;
    }
    
    public final int getIndex() {
        return index;
    }

    /**
     * Returns true only when a player exists and was not playing. The pause interval is added here
     * unless buffering is in progress; in that case the buffering-end handler adds it.
     */
    public final boolean start() {
        try {
            if (this.player != null && !this.player.isPlaying()) {
                Log.v(TAG, "start");
                this.player.start();
                this.paused = false;
                if (this.callback != null) {
                    if (!callback.buffering) {
                        long currentTime = System.currentTimeMillis();
                        playedSeconds += (currentTime - pausedTime) / 1000;
                    }
                    this.callback.onStart();
                }
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when a playing player was paused. pausedTime is not moved during
     * buffering, because buffering start already recorded it.
     */
    public final boolean pause() {
        try {
            if (this.player != null && this.player.isPlaying()) {
                Log.v(TAG, "pause");
                this.player.pause();
                this.paused = true;
                if (this.callback != null) {
                    if (!callback.buffering) {
                        pausedTime = System.currentTimeMillis();
                    }
                    this.callback.onPause();
                }
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops any queued timer messages so none run against a released player.
     */
    public final void cancelCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    // MediaPlayer.OnBufferingUpdateListener

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    // MediaPlayer.OnCompletionListener

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.v(VideoPlayer.TAG, "complete");
        paused = false;
        if (this.callback != null) {
            System.currentTimeMillis();
            mp.getDuration();
            callback.getPosition();
            mp.getCurrentPosition();
            mp.getDuration();
            callback.onHideControls();
            // On the last episode, marks the callback completed, finishes, and rewinds index to 0
            // for a later start. Otherwise it advances unless the surface is gone.
            if (!hasNext()) {
                callback.completed = true;
                callback.onFinish();
                index = 0;
            } else if (!destroyed) {
                playNext();
            }
        }
    }

    // MediaPlayer.OnErrorListener

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(VideoPlayer.TAG, "media player err: what=" + what + ", extra=" + extra);
        // Returning false makes MediaPlayer call onCompletion next, so an error skips to the next
        // episode or finishes.
        return false;
    }

    // MediaPlayer.OnInfoListener

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.v(TAG, "buffering start");
                // A stall during a user pause keeps the pause's own pausedTime. A stall during
                // playback starts a new interval, e.g. stalled at t=10000 ms and resumed at
                // t=13500 ms adds 3 seconds.
                if (!paused) {
                    this.pausedTime = System.currentTimeMillis();
                }
                if (callback != null && !this.destroyed) {
                    callback.buffering = true;
                    callback.onBufferingStart();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.v(TAG, "buffering end");
                if (!paused) {
                    long currentTime = System.currentTimeMillis();
                    playedSeconds += (currentTime - pausedTime) / 1000;
                }
                if (callback != null && !this.destroyed) {
                    callback.buffering = false;
                    callback.onBufferingEnd();
                }
        }
        return false;
    }

    // MediaPlayer.OnPreparedListener

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Hides the loading view, stores a history entry and clears completed. Only then does it
        // start playback and report onStart. This method calls the callback before its null
        // checks, so a callback must be set.
        Log.v(TAG, "media player prepared");
        this.callback.onReady();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        // A zero size, as for audio-only streams, is only logged; playback still starts.
        if (videoWidth == 0 || videoHeight == 0) {
            Log.e(TAG, "video width or height equals zero!");
        } else {
            Log.v(TAG, "media player start");
        }
        if (this.callback != null) {
            this.callback.onHistoryRequest();
            this.callback.completed = false;
        }
        mp.start();
        this.preparedTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    // MediaPlayer.OnSeekCompleteListener

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (callback != null) {
            // Reports the new position at once instead of waiting for the next 500 ms tick; paused
            // is included so that seeking while paused also updates the display.
            if (mp.isPlaying() || paused) {
                callback.onProgress(mp.getDuration(), mp.getCurrentPosition());
            }
        }
        Log.v(VideoPlayer.TAG, "seek complete");
    }

    // MediaPlayer.OnVideoSizeChangedListener

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    // SurfaceHolder.Callback

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w, int h) {
        Log.v(VideoPlayer.TAG, "surface changed");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        Log.v(VideoPlayer.TAG, "surface created");
        Surface surface = surfaceholder.getSurface();
        // An invalid surface leaves everything unbuilt, so player stays null.
        if (surface != null && surface.isValid()) {
            this.destroyed = false;
            this.player = new MediaPlayer();
            // Ties video output to this holder; the MediaPlayer is created per surface and
            // released with it.
            this.player.setDisplay(surfaceholder);
            this.player.setScreenOnWhilePlaying(true);
            this.player.setOnBufferingUpdateListener(this);
            this.player.setOnPreparedListener(this);
            this.player.setOnCompletionListener(this);
            this.player.setOnErrorListener(this);
            this.player.setOnSeekCompleteListener(this);
            this.player.setOnVideoSizeChangedListener(this);
            this.player.setOnInfoListener(this);
            // The first surface starts the chain at episode 0. A later one, after the last
            // surface's player was released, plays the current episode again.
            if (!initialized) {
                index = 0;
                initialized = true;
            }
            // Starts loading the episode at index; the URL it leads to must reach playUrl after
            // this player exists.
            this.playAt(index);
            this.timer = new Timer();
            this.progressTask = new ProgressTask(this);
            // Both tasks run on the Timer's own thread from now on, every 500 ms and every 1000
            // ms. The 1000 ms period is what makes BufferTask's difference a per-second rate.
            this.timer.schedule(this.progressTask, 0, 500);
            this.bufferTask = new BufferTask(this);
            this.timer.schedule(this.bufferTask, 0, 1000);
            Context context = surfaceView.getContext();
            IntentFilter screenOffFilter = new IntentFilter();
            screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // Paired with the unregister in surfaceDestroyed, so pausing on screen-off applies
            // only while a surface exists.
            context.registerReceiver(screenReceiver, screenOffFilter);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Log.v(VideoPlayer.TAG, "surface destroyed");
        // Set first, so that completion or buffering events arriving during teardown neither
        // advance nor update the UI.
        this.destroyed = true;
        if (this.progressTask != null) {
            this.progressTask.cancel();
        }
        if (this.bufferTask != null) {
            this.bufferTask.cancel();
        }
        if (this.timer != null) {
            // Cancelling the Timer ends its thread; purge drops the cancelled tasks from its
            // queue.
            this.timer.cancel();
            this.timer.purge();
        }
        // Cleared after the timer stops, so no newly posted message can slip in afterwards.
        this.cancelCallbacks();
        // Releases the MediaPlayer; a new one is built on the next surfaceCreated, which reloads
        // the current index.
        stop();
        surfaceView.getContext().unregisterReceiver(screenReceiver);
    }
}
