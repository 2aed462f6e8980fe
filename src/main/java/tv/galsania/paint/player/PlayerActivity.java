/*
 * A full-screen video player for a list of parts, driven by a D-pad or remote control. onCreate
 * inflates the controls overlay and creates a VideoPlayer with an ActivityCallback, which pushes
 * player events back into the views held here. The top and bottom bars slide off screen on hide
 * and back on show. controlsVisible records which state is current, and the seek bar is focusable
 * only while the bars are shown. A hide is scheduled through hideHandler, and the back key either
 * hides the controls or asks for confirmation before leaving.
 */
package tv.galsania.paint.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tv.galsania.paint.R;
import tv.galsania.paint.activity.BaseActivity;
import tv.galsania.paint.dialog.ConfirmDialog;
import tv.galsania.paint.util.ViewUtils;

public class PlayerActivity extends BaseActivity {
    static final String TAG = PlayerActivity.class.getName();
    private SurfaceView surfaceView;
    private View loadingView;
    /**
     * partList comes from the intent extra "list". Its positions are the indexes used by
     * player.index and by onPlayIndex.
     */
    ArrayList<EpisodeInfo> partList;

    VideoPlayer player;
    PlaybackCallback controller;
    View controlsView;
    View topBar;
    View bottomBar;
    /**
     * layoutDone is set by LayoutListener after it has positioned the bars off screen once.
     */
    boolean layoutDone;
    View overlayView;
    ImageView pauseIcon;
    PlayerSeekBar seekBar;
    TextView timeView;
    TextView seekTimeView;
    TextView speedView;
    TextView titleView;
    TextView partNameView;
    View nextPanel;
    boolean controlsVisible = false;
    boolean showOverlay = false;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(this);
    private Handler hideHandler = new HideHandler(this);
    private SeekBarListener seekListener = new SeekListener(this);
    /**
     * Java runs field initializers in the order they are written, so playListener already exists
     * when session is built on the next line.
     */
    private ResultCallback playListener = new PlaybackHandler(this);
    PlayerRequests session = new PlayerRequests(playListener);

    final void scheduleHide(long timeout){
        // The earlier pending message 0 is removed first, so only the most recent timeout is ever
        // pending.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, timeout);
    }

    final void setLoadingVisible(final boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showControls() {
        if (this.controlsView != null && !controlsVisible) {
            // Controls shown by a key press stay for 10 seconds, while onReady uses 5 seconds.
            scheduleHide(10000L);
            controlsVisible = true;
            this.seekBar.setFocusable(true);
            this.seekBar.requestFocus();

            // Each bar's running animation is cancelled first, so a hide that is still in progress
            // does not fight the new slide-in.
            topBar.animate().cancel();
            bottomBar.animate().cancel();
            topBar.animate().translationY(0).start();
            bottomBar.animate().translationY(0).start();
        }
    }

    final void hideControls() {
        if (controlsView != null && controlsVisible) {
            controlsVisible = false;
            this.seekBar.clearFocus();
            this.seekBar.setFocusable(false);

            topBar.animate().cancel();
            bottomBar.animate().cancel();
            // Each bar slides out by its own measured height: the top bar moves up and the bottom
            // bar moves down.
            topBar.animate().translationY(-topBar.getMeasuredHeight()).start();
            bottomBar.animate().translationY(bottomBar.getMeasuredHeight()).start();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the controls. A later back press opens the exit
        // confirmation, and DismissListener finishes the exit only if the user confirms.
        if (this.controlsVisible) {
            hideControls();
        } else {
            ConfirmDialog dlg = new ConfirmDialog(this, getString(R.string.confirm_exit_player));
            dlg.setOnDismissListener(new DismissListener(this));
            dlg.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        this.surfaceView = (SurfaceView) findViewById(R.id.video);

        if (this.controlsView == null) {
            // The ViewStub is inflated only while controlsView is null. The ViewStub is replaced
            // by its layout once inflated, so it can be inflated only once.
            this.controlsView = ((ViewStub) findViewById(R.id.controls)).inflate();
        }
        // The bars start in place. LayoutListener moves them off screen after the first layout,
        // when their measured heights are known.
        this.controlsView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.topBar = this.controlsView.findViewById(R.id.toolbar_top);
        this.bottomBar = this.controlsView.findViewById(R.id.toolbar_bottom);
        this.loadingView = this.controlsView.findViewById(R.id.loading);
        this.nextPanel = this.controlsView.findViewById(R.id.next_part);
        ViewUtils.setBackground(this.nextPanel, R.drawable.ic_next_part);
        this.overlayView = findViewById(R.id.video_overlay);

        this.titleView = (TextView) this.controlsView.findViewById(R.id.title);
        this.seekBar = (PlayerSeekBar) this.controlsView.findViewById(R.id.seekbar);
        this.timeView = (TextView) this.controlsView.findViewById(R.id.time);
        this.seekTimeView = (TextView) this.controlsView.findViewById(R.id.seek_time);
        this.speedView = (TextView) this.controlsView.findViewById(R.id.speed);
        this.partNameView = (TextView) this.controlsView.findViewById(R.id.part_name);
        this.pauseIcon = (ImageView) this.controlsView
                .findViewById(R.id.pause);

        this.seekBar.setOnSeekBarChangeListener(seekListener);
        this.seekBar.setFocusable(true);
        this.seekBar.requestFocus();
        if (this.controller != null) {
            scheduleHide(this.controller.hideDelay);
        }

        this.partList = (ArrayList<EpisodeInfo>) getIntent().getSerializableExtra("list");
        // The player and its callback are created together. Assigning player.callback connects
        // VideoPlayer events to ActivityCallback.
        if (this.player == null) {
            this.player = new VideoPlayer(surfaceView);
            this.controller = new ActivityCallback(this, this.player);
            this.player.callback = this.controller;
        }
    }

    @Override
    public void onDestroy() {
        this.player.stop();

        // Pending hide messages are removed, so a delayed hide cannot run after the activity is
        // destroyed.
        this.hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        ViewUtils.releaseBackground(this.nextPanel);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MENU:
                // When the controls are hidden, a direction or menu key only reveals them and the
                // key is consumed. When they are shown, the method returns false so that focused
                // views handle the key.
                if (!this.controlsVisible) {
                    showControls();
                } else {
                    handled = false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Center and Enter toggle playback. Pausing also brings up the controls, so the
                // user can see the position.
                if (controller.isPlaying()) {
                    this.player.pause();
                    showControls();
                } else {
                    this.player.start();
                }
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * DismissListener calls this method to run the default back behaviour, because the override
     * above always shows the dialog instead.
     */
    void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
