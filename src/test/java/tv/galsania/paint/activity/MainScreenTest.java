/*
 * Exercises MainActivity as the splash hands off to it: the category row, the home video grid, the
 * category nav arrows, the exit dialog and the companion-app install countdown. Each test calls
 * openMain first, which fills the shared main and categories fields. The titles and click helpers
 * then read the laid-out rows and the activity a click starts. openMain can also lengthen the
 * application's shared types struct before MainActivity is built, so a test can have more
 * categories than fit on screen.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tv.galsania.paint.MvApplication;
import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.dialog.UpdateDialog;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.impl.StructHome;
import tv.galsania.paint.struct.impl.StructTypes;

public class MainScreenTest extends ServerTestBase {

    /**
     * Both are null until openMain runs, so every test must call openMain before touching them.
     */
    private MainActivity main;
    private RecyclerView categories;

    /** Launches StartActivity, lets it load and time out, then builds the MainActivity it starts. */
    private void openMain(int extraTypes) {
        // The intent launchToMain returns is the one MainActivity is built with, so it starts with
        // what that launch put in it.
        Intent next = launchToMain();
        StructTypes types = ((MvApplication) RuntimeEnvironment.getApplication()).getTypesStruct();
        // Each pass grows the shared types array by one blank ItemBean named "Extra" plus its
        // index. For example, 7 passes on top of the five server types and the leading companion
        // row give 13 category rows.
        for (int i = 0; i < extraTypes; i++) {
            // copyOf keeps the existing beans and leaves the new last slot null, which the next
            // two lines fill.
            StructTypes.ItemBean[] more = Arrays.copyOf(types.mBeans, types.mBeans.length + 1);
            more[more.length - 1] = new StructTypes.ItemBean();
            more[more.length - 1].name = "Extra" + i;
            // The enlarged copy must be stored back, because the array itself cannot grow;
            // MainActivity reads mBeans when it is built below.
            types.mBeans = more;
        }
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling runs the work posted during setup, so the RecyclerView has attached its rows
        // before findViewById and child lookups.
        shadowOf(Looper.getMainLooper()).idle();
        categories = main.findViewById(R.id.list_view);
    }

    private static String[] titles(RecyclerView list) {
        // This counts attached children, not adapter items, so it returns only the rows laid out
        // on screen (8 of the 10 home videos below).
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString();
        }
        return titles;
    }

    private Intent click(View view) {
        view.performClick();
        // getNextStartedActivity consumes the recorded intent and returns null when the click
        // started nothing, which the companion test relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainScreenShowsCategoriesAndHomeVideosAndOpensTheirScreens() {
        openMain(0);
        // Row 0 is the app's own companion entry; the server's five types follow in order.
        assertArrayEquals(new String[] {main.getString(R.string.yusi_art), "Painting", "Drawing", "Crafts",
                "Calligraphy", "Clay"}, titles(categories));
        assertEquals(View.GONE, main.findViewById(R.id.prev_button).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.next_button).getVisibility());
        assertTrue(categories.getChildAt(0).isSelected());

        // Child 2 is the second server type, Drawing; the test expects its type extra to be "2"
        // and its title extra to be the shown name.
        Intent filter = click(categories.getChildAt(2));
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("2", filter.getStringExtra("type"));
        assertEquals("Drawing", filter.getStringExtra("title"));

        StructHome.StructBean.ItemBean[] home = main.homeStruct.mBean.tv_list;
        assertEquals(10, home.length);
        RecyclerView videos = main.findViewById(R.id.grid_view);
        String[] shown = titles(videos);
        // Only 8 of the 10 home videos are laid out, yet the detail intent below still carries all
        // 10.
        assertEquals(8, shown.length);
        for (int i = 0; i < 8; i++) {
            assertEquals(home[i].video_name, shown[i]);
        }
        Intent detail = click(videos.getChildAt(3));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(home[3].id, detail.getStringExtra("id"));
        // The play list holds every home video, not just the laid-out ones, so index 9 is the
        // tenth video.
        ArrayList<?> list = (ArrayList<?>) detail.getSerializableExtra("list");
        assertEquals(10, list.size());
        assertEquals(home[9].video_name, ((EpisodeInfo) list.get(9)).title);

        assertEquals(FavouriteActivity.class.getName(), click(main.favouriteButton).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), click(main.historyButton).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), click(main.searchButton).getComponent().getClassName());
    }

    @Test
    public void navArrowsFollowFocusAcrossMoreCategoriesThanFit() {
        // Eight rows fit on screen, so the list starts with the next arrow shown and the previous
        // arrow hidden.
        openMain(7); // 13 items, 8 fit
        View prev = main.findViewById(R.id.prev_button);
        View next = main.findViewById(R.id.next_button);
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        int[][] expected = {{8, View.VISIBLE, View.VISIBLE}, {12, View.VISIBLE, View.GONE}};
        for (int[] step : expected) {
            // Focus moves one row to the right at a time, idling after each move, until the
            // focused adapter position reaches the step's target. At 8 both arrows show; at 12,
            // the last row, only the previous arrow shows.
            while (categories.getChildAdapterPosition(categories.getFocusedChild()) < step[0]) {
                assertTrue(categories.getFocusedChild().focusSearch(View.FOCUS_RIGHT).requestFocus());
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(step[1], prev.getVisibility());
            assertEquals(step[2], next.getVisibility());
        }
    }

    @Test
    public void backAsksBeforeExitAndOnlyThePositiveButtonCloses() {
        openMain(0);
        // way 0 answers with the negative button, way 1 backs out of the dialog, and way 2 uses
        // the positive button; the same activity sees all three in turn.
        for (int way = 0; way < 3; way++) {
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(R.string.confirm_exit),
                    ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
            if (way == 0) {
                dialog.findViewById(R.id.negative_button).performClick();
            } else if (way == 1) {
                dialog.onBackPressed();
            } else {
                dialog.findViewById(R.id.positive_button).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Only the positive button finishes MainActivity, so isFinishing is true only on the
            // third pass.
            assertEquals(way == 2, main.isFinishing());
        }
    }

    @Test
    public void companionEntryCountsDownThenInstallsBundledPackage() throws Exception {
        openMain(0);
        // The companion row starts no activity; it opens an UpdateDialog instead.
        assertNull(click(categories.getChildAt(0)));
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.text_view);
        // The text counts down from 5 to 1, one step per second of looper time, and nothing is
        // started while it counts.
        for (int left = 5; left > 0; left--) {
            assertEquals(main.getString(R.string.update_countdown, left), text.getText().toString());
            assertNull(shadowOf(main).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the fifth second, the dialog has closed and the install intent has been sent.
        assertFalse(dialog.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] bundled;
        try (InputStream in = main.getAssets().open("ArtTV_paint.apk")) {
            bundled = in.readAllBytes();
        }
        // The file the install intent points at must match the bundled asset byte for byte.
        assertArrayEquals(bundled, Files.readAllBytes(Paths.get(install.getData().getPath())));
    }
}
