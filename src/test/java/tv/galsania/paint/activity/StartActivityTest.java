/*
 * Tests StartActivity's handoff to MainActivity, which waits for both the types and home structs
 * to load and for a 2000 ms delay, in either order. It also tests that an unreachable server ends
 * the splash with a toast. The structs are shared through the application, so one test keeps the
 * types request pending through a socket that never answers, and another checks that a destroyed
 * splash does not also react to the next launch's loads. idleFor advances the main looper's clock
 * by the given milliseconds.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.galsania.paint.MvApplication;
import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.impl.StructTypes;

public class StartActivityTest extends ServerTestBase {

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertOpensMain(StartActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dataLoadedFirstOpensMainWhenTheDelayEnds() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> splash.typesStruct.isNew() && splash.homeStruct.isNew());
        assertEquals("Painting", splash.typesStruct.mBeans[0].name);
        // 1999 ms is one short of the delay, so nothing has started yet; the next millisecond
        // opens MainActivity.
        idleFor(1999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idleFor(1);
        assertOpensMain(splash);
    }

    @Test
    public void aClosedSplashNoLongerOpensMainOnTheNextLaunchsLoads() {
        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> first.get().typesStruct.isNew() && first.get().homeStruct.isNew());
        idleFor(2000);
        assertOpensMain(first.get());
        // The first splash is destroyed; the second launch's loads must then open MainActivity
        // through the new splash alone.
        first.pause().stop().destroy();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get(); // the app is started again
        waitFor(() -> second.typesStruct.isNew() && second.homeStruct.isNew());
        idleFor(2000);
        assertOpensMain(second);
        assertNull(shadowOf(second).getNextStartedActivity()); // once, by the new splash alone
    }

    @Test
    public void delayEndedFirstOpensMainWhenTheLastStructLoads() throws Exception {
        // A socket that takes the connection but never answers keeps the types request in flight,
        // so StartActivity's own types request is skipped.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The base URL is restored right after the request, so only this types request goes to
            // the silent socket.
            String base = ApiUrls.BASE_URL;
            ApiUrls.BASE_URL = "http://localhost:" + silent.getLocalPort();
            StructTypes types = ((MvApplication) RuntimeEnvironment.getApplication()).getTypesStruct();
            types.request();
            ApiUrls.BASE_URL = base;
            StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            waitFor(() -> splash.homeStruct.isNew());
            idleFor(2000);
            // The delay has ended, but MainActivity still waits because the types struct has not
            // loaded.
            assertTrue(splash.timeUp);
            assertNull(shadowOf(splash).getNextStartedActivity());
            // reset and a fresh request against the real server let the types load, and that load
            // alone opens MainActivity.
            types.reset();
            types.request();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertOpensMain(splash);
        }
    }

    @Test
    public void unreachableServerShowsToastAndFinishes() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            // Closing the socket frees the port, so connections to it are refused.
            port = closed.getLocalPort();
        }
        ApiUrls.BASE_URL = "http://localhost:" + port;
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Both requests end (after the client's retries) before the next test can start.
        waitFor(() -> splash.typesStruct.isRequestFailure() && splash.homeStruct.isRequestFailure());
        // A failed load finishes the splash and shows the network_request_failed toast.
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.network_request_failed), ShadowToast.getTextOfLatestToast());
        idleFor(2000);
        // Even after the delay, a failed splash never opens MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
