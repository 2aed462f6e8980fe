/*
 * Robolectric tests that drive the player the way a user reaches it: play() opens DetailActivity
 * with a video id and an EpisodeInfo play list, waits for its title, clicks play, builds
 * PlayerActivity from the intent the detail started, and then hands it a surface through the
 * SurfaceView's holder callbacks. ShadowMediaPlayer answers each stream from the media info
 * registered for its address. idle() moves the main looper's clock, so preparing, control
 * timeouts, seek commits and completions run when a test asks. The player field is shared with the
 * @After hook, which destroys the surface unless a test already did so and cleared the field.
 */
package tv.galsania.paint.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;

import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.activity.DetailActivity;
import tv.galsania.paint.activity.HistoryActivity;
import tv.galsania.paint.data.history.HistoryDao;
import tv.galsania.paint.init.AppInit;

/** The player, opened by the detail screen's play button; Robolectric's MediaPlayer plays each minute-long stream. */
@Config(shadows = PlayerActivityTest.UidStats.class)
public class PlayerActivityTest extends ServerTestBase {

    /** A device whose per-uid traffic stats are supported (Robolectric's report them unsupported). */
    @Implements(TrafficStats.class)
    public static class UidStats extends ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            // Any uid gets 0 bytes, so checks for per-uid support pass; the seek test then expects
            // 512KB/s once the total count grows by 512 << 10 bytes.
            return 0;
        }
    }

    /** A device's MediaPlayer, whose stop() refuses a player that holds no stream yet. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        protected void _stop() {
            // IDLE is the state before any data source is set; every other state goes on to the
            // shadow's own stop. The surface test below runs with this shadow, so a stop() on a
            // MediaPlayer that never got its stream throws there.
            if (getState() == State.IDLE) throw new IllegalStateException("stop called in state 1");
            super._stop();
        }
    }

    private PlayerActivity player;
    /**
     * One holder serves every callback, so surfaceCreated and surfaceDestroyed both see the same
     * non-null Surface, backed by a SurfaceTexture.
     */
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    private String stream(String src) {
        // The address a part's src plays from; setUp and the tests register media info and
        // exceptions under exactly this string, so it must match what the player is given.
        return "http://localhost:" + server.port() + "/stream/" + src + ".mp4";
    }

    @Before
    public void setUp() throws Exception {
        AppInit.init(RuntimeEnvironment.getApplication()); // as StartActivity does
        // Clearing HistoryDao's static instance by reflection makes each test start without the
        // dao left by an earlier test.
        java.lang.reflect.Field dao = HistoryDao.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        // Both streams last 60000 ms and prepare with no delay; the tests' minute arithmetic, such
        // as idle(60000) reaching completion and the 01:00 labels, rests on this.
        for (String src : new String[] {"XMdjEwMQ_1", "DVdjEwMg_1"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream(src)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // A starting total of 5 MiB received (5 << 20 = 5242880 bytes); the seek test adds 512 KiB
        // to it.
        ShadowTrafficStats.setTotalRxBytes(5 << 20);
    }

    @After
    public void releaseSurface() {
        // Tests that already destroyed the surface set player to null, so the callbacks are not
        // sent surfaceDestroyed twice.
        if (player != null) surface(false);
    }

    /** Opens the detail of id with the grid's play list ids, presses play and gives the player its surface. */
    private void play(String id, String... ids) {
        Intent in = new Intent().putExtra("id", id);
        ArrayList<EpisodeInfo> list = new ArrayList<>();
        // Each id becomes an EpisodeInfo titled Part plus the id, the text that the title and
        // part-name checks look for.
        for (String i : ids) {
            EpisodeInfo e = new EpisodeInfo();
            e.id = i;
            e.title = "Part " + i;
            list.add(e);
        }
        in.putExtra("list", list);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, in).setup().get();
        // Play is clicked only after the detail's title view has text.
        waitFor(() -> ((TextView) detail.findViewById(R.id.title_view)).length() > 0);
        detail.findViewById(R.id.play_button).performClick();
        // The player is built from the intent the play button actually started, not from one made
        // by hand, so it gets whatever extras the detail put in.
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        surface(true);
    }

    /** The host creates or destroys the player's surface. */
    private void surface(boolean created) {
        SurfaceView view = player.findViewById(R.id.video);
        // The callbacks are copied first, so one that adds or removes callbacks while it runs
        // cannot break this loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            if (created) cb.surfaceCreated(holder);
            else cb.surfaceDestroyed(holder);
        }
    }

    private MediaPlayer media() {
        // Null until the activity's player holds a MediaPlayer, which waitPlaying allows for.
        return player.player.player;
    }

    private void waitPlaying(String src) {
        // Checking the data source as well means an earlier part that is still playing does not
        // satisfy a wait for the next one.
        waitFor(() -> media() != null && media().isPlaying()
                && shadowOf(media()).getDataSource().equals(DataSource.toDataSource(stream(src))));
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private void key(int code) {
        // A full press, down then up; the seek commit counts its delay from the release.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock by ms and runs every task that falls due, such as
        // control timeouts or playback completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean controlsShown() {
        View bar = player.findViewById(R.id.toolbar_bottom);
        // Shown means the bottom bar sits at translation 0 and has been laid out with a height;
        // any other translation counts as hidden.
        return bar.getTranslationY() == 0 && bar.getHeight() > 0;
    }

    @Test
    public void chainPlaysTheYoukuAndTheDirectAddressAgainOnANewSurface() {
        // Each case pairs a video id with the src its part plays from.
        String[][] cases = {{"101", "XMdjEwMQ_1"}, {"102", "DVdjEwMg_1"}};
        for (String[] c : cases) {
            play(c[0], c[0]);
            waitPlaying(c[1]);
            assertEquals("Part " + c[0], text(R.id.title));
            assertTrue(text(R.id.part_name).endsWith("Part " + c[0]));
            surface(false); // the user leaves the player and comes back
            surface(true);
            waitPlaying(c[1]);
            surface(false);
            // The surface is already destroyed, so clearing the field keeps @After from destroying
            // it again.
            player = null;
        }
    }

    @Test
    public void preparedVideoIsSavedToHistory() {
        play("102", "102");
        waitPlaying("DVdjEwMg_1");
        // The history screen is built after playback started, so it must list what was saved on
        // prepare; the name comes from the server's detail for video 102.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.findViewById(R.id.text) != null);
        assertEquals("Oil Painting Still Life", ((TextView) history.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void seekKeysMoveAPreviewAndCommitAfterRelease() {
        play("101", "101");
        waitPlaying("XMdjEwMQ_1");
        idle(5000); // the controls shown on prepare hide after 5 s
        // That is 512 << 10 = 524288 bytes more than setUp's total, which the speed label must
        // show as 512KB/s.
        ShadowTrafficStats.setTotalRxBytes((5 << 20) + (512 << 10));
        waitFor(() -> text(R.id.speed).equals("512KB/s"));
        // After 5 s of playback the label reads 00:05 of 01:00, and the bar's maximum equals the
        // 60000 ms duration.
        waitFor(() -> text(R.id.time).equals("00:05 / 01:00") && player.seekBar.getMax() == 60000);
        assertFalse(controlsShown());
        key(KeyEvent.KEYCODE_DPAD_RIGHT); // only shows the controls
        assertEquals(0, player.seekBar.getSecondaryProgress());
        // With the controls up, each right press moves the preview 15 s: 00:05 + 2 × 15 = 00:35,
        // and the left press below takes it back to 00:20.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("00:35", text(R.id.seek_time));
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("00:20", text(R.id.seek_time));
        idle(400); // the commit waits 500 ms after the last release
        assertEquals(View.VISIBLE, player.findViewById(R.id.seek_time).getVisibility());
        // At 500 ms after the last release the seek commits: playback jumps to 20 s, the time
        // label follows and the preview label hides.
        idle(100);
        assertEquals(20, media().getCurrentPosition() / 1000);
        assertEquals("00:20 / 01:00", text(R.id.time));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.seek_time).getVisibility());
    }

    @Test
    public void seekLabelStaysOverTheBarLateInALongVideo() {
        // An hour-long stream (3600000 ms) for part DVdjEwNA_1, registered for this test only.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream("DVdjEwNA_1")), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        play("104", "104");
        waitPlaying("DVdjEwNA_1");
        // 3000000 ms is 50:00, five sixths along the bar; the presses below move the preview
        // further right, and its label's x must still fall strictly between the bar's edges.
        media().seekTo(3000000);
        waitFor(() -> player.seekBar.getProgress() >= 3000000);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        float x = player.seekTimeView.getTranslationX();
        assertTrue(x + " is not over the bar", x > player.seekBar.getLeft() && x < player.seekBar.getRight());
    }

    @Test
    public void keysShowControlsUntilTheirDelayAndTogglePause() {
        play("101", "101");
        waitPlaying("XMdjEwMQ_1");
        // 5100 ms passes the 5 s hide that follows prepare.
        idle(5100);
        assertFalse(controlsShown());
        key(KeyEvent.KEYCODE_MENU);
        // MENU keeps the controls up past 9 s but not until 10.1 s (9000 + 1100 ms).
        idle(9000);
        assertTrue(controlsShown());
        idle(1100);
        assertFalse(controlsShown());
        // The centre key pauses at once and shows the pause icon; the controls come back within
        // 500 ms, and ENTER below resumes.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(media().isPlaying());
        assertEquals(View.VISIBLE, player.pauseIcon.getVisibility());
        idle(500);
        assertTrue(controlsShown());
        key(KeyEvent.KEYCODE_ENTER);
        assertTrue(media().isPlaying());
        assertEquals(View.GONE, player.pauseIcon.getVisibility());
    }

    @Test
    public void backHidesControlsThenLeavesOnlyOnPositive() {
        play("101", "101");
        waitPlaying("XMdjEwMQ_1");
        // The controls are up here because they show on prepare.
        idle(100);
        assertTrue(controlsShown());
        // The first BACK only hides the shown controls, and no dialog appears.
        key(KeyEvent.KEYCODE_BACK);
        idle(500);
        assertFalse(controlsShown());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Negative comes first, so the player is still open for the second BACK; only the positive
        // button finishes it.
        for (int button : new int[] {R.id.negative_button, R.id.positive_button}) {
            key(KeyEvent.KEYCODE_BACK);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            // idle(0) runs the tasks the click posted without moving the clock.
            idle(0);
            assertEquals(button == R.id.positive_button, player.isFinishing());
        }
    }

    @Test
    public void completionPlaysNextPartSkipsAFailedChainOrStreamAndFinishesAfterTheLast() {
        // setDataSource for part DVdjEwNA_1 (video 104) throws IOException, so that stream fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(stream("DVdjEwNA_1")), new IOException("unreachable"));
        // In play list order, 101 plays, 999's chain fails and 104's stream fails, so completion
        // of 101 after 60 s lands on 102. After 102's own 60 s nothing is left, and the player
        // finishes.
        play("101", "101", "999", "104", "102");
        waitPlaying("XMdjEwMQ_1");
        idle(60000);
        waitPlaying("DVdjEwMg_1");
        assertEquals("Part 102", text(R.id.title));
        assertFalse(player.isFinishing());
        idle(60000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedChainOfTheLastPartClosesThePlayer() {
        // 998 follows 102 in the list and its chain fails, so completing 102 leaves nothing to
        // play.
        play("102", "102", "998");
        waitPlaying("DVdjEwMg_1");
        idle(60000);
        waitFor(() -> player.isFinishing());
    }

    @Test
    @Config(shadows = DeviceMediaPlayer.class)
    public void surfaceGoneBeforeTheStreamArrivesReleasesThePlayer() {
        play("101", "101");
        // Kept in a local so its state can still be read once the surface is gone; END is the
        // state after release().
        MediaPlayer idle = media();
        // The surface goes before the test waits for the stream, so the player is torn down while
        // its MediaPlayer may still have no data source, which is the case DeviceMediaPlayer's
        // stop() refuses.
        surface(false);
        player = null;
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
    }
}
