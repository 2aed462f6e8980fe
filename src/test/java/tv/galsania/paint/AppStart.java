/*
 * A manual launcher written as a JUnit test. It starts the local ApiServer on a fixed port, drives
 * the app to its main screen through ServerTestBase.startMain, and prints two lists. It does not
 * extend ServerTestBase, so no @Before hook rewrites ApiUrls.BASE_URL and the port must match the
 * app's default.
 */
package tv.galsania.paint;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import tv.galsania.paint.activity.MainActivity;

/**
 * The start command (see README), not part of the test suite: starts the API stand-in server on
 * the app's base-address port, launches StartActivity under Robolectric, waits until it opens
 * MainActivity and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(8765);
        try {
            MainActivity main = ServerTestBase.startMain();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Main screen is up.");
            print("Categories:", main.findViewById(R.id.list_view));
            print("Home videos:", main.findViewById(R.id.grid_view));
        } finally {
            // Placed in finally so the port is freed even when the launch or the printing fails.
            server.stop();
        }
    }

    private static void print(String heading, RecyclerView list) {
        System.out.println(heading);
        // getChildCount counts only the rows the RecyclerView has laid out, so items beyond the
        // visible area are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title);
            System.out.println("  " + title.getText());
        }
    }
}
