/*
 * Shared setup for app tests. Each test class gets one server, started on port 0, and before each
 * test ApiUrls.BASE_URL is rewritten to that server's port so every url the app builds reaches it.
 * The static helpers drive StartActivity to its MainActivity launch and then build MainActivity
 * from the same intent the splash produced.
 */
package tv.galsania.paint;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import tv.galsania.paint.activity.MainActivity;
import tv.galsania.paint.activity.StartActivity;
import tv.galsania.paint.net.ApiUrls;

/**
 * Runs the app under Robolectric against the API stand-in server on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; server.port() reports which one it chose.
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        ApiUrls.BASE_URL = "http://localhost:" + server.port();
    }

    /** Runs the main looper (answers arrive through it) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        boolean met;
        // The condition is checked before each pass, and the assert sees the last result, so a
        // condition that turns true on the final check still passes.
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not met in time", met);
    }

    /** Launches the app at StartActivity and returns the intent with which the splash opens MainActivity. */
    public static Intent launchToMain() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> {
            // idleFor also moves the paused clock forward 100 ms per poll, so the splash's delayed
            // steps come due; idle() alone would run only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // peek left the intent queued; this call takes it off.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, launchToMain()).setup().get();
    }
}
