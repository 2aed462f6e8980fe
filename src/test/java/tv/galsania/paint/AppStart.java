package tv.galsania.paint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import tv.galsania.paint.activity.MainActivity;
import tv.galsania.paint.activity.StartActivity;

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
            StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            Intent next = null;
            long end = System.currentTimeMillis() + 20000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("the splash did not open the main screen");
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Main screen is up.");
            print("Categories:", main.findViewById(R.id.list_view));
            print("Home videos:", main.findViewById(R.id.grid_view));
        } finally {
            server.stop();
        }
    }

    private static void print(String heading, RecyclerView list) {
        System.out.println(heading);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title);
            System.out.println("  " + title.getText());
        }
    }
}
