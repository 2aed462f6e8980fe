/*
 * Drives the detail screen end to end against the local ApiServer. It covers reaching the screen
 * from the main grid, redelivering SINGLE_TOP intents for related videos, the error state for an
 * unknown id, the favourite toggle persisting through the provider, and the play list handed to
 * the player. Every screen is held until its detail request stops fetching, so the assertions read
 * answered data.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.data.favorite.FavoriteManager;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.player.PlayerActivity;

public class DetailActivityTest extends ServerTestBase {

    @Before
    public void freshFavourites() {
        // The singleton keeps the content resolver of an earlier test's application.
        ReflectionHelpers.setStaticField(FavoriteManager.class, "instance", null);
    }

    /** Runs the app from its launcher to main, clicks the home video tile and returns the intent it sends. */
    private static Intent clickHomeVideo(int position) {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.grid_view);
        // Tiles appear only after the home request answers, so the wait needs more children than
        // the clicked index.
        waitFor(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        // Robolectric only records the started intent, so callers build the next screen from it
        // themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits until the screen's detail request has its answer. */
    private static DetailActivity answered(DetailActivity d) {
        // isFetching turns false both for a parsed answer and for an error, and the unknown-id
        // check relies on that.
        waitFor(() -> !d.detailStruct.isFetching());
        return d;
    }

    private static ActivityController<DetailActivity> open(Intent intent) {
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        answered(screen.get());
        return screen;
    }

    /** Delivers a SINGLE_TOP intent to the screen on top. */
    private static void deliver(ActivityController<DetailActivity> screen, Intent intent) {
        // newIntent hands the intent to the existing instance, as a SINGLE_TOP start does for the
        // screen already on top.
        screen.newIntent(intent);
        answered(screen.get());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> ids(Intent intent) {
        List<String> ids = new ArrayList<>();
        // The list extra is a serialized list of EpisodeInfo. Only ids are compared, so order and
        // membership are checked but titles are not.
        for (Object item : (List<?>) intent.getSerializableExtra("list")) {
            ids.add(((EpisodeInfo) item).id);
        }
        return ids;
    }

    @Test
    public void detailShowsVideoAndAtMostFourRelatedThatOpenInTheSameScreen() {
        Intent fromHome = clickHomeVideo(0);
        ActivityController<DetailActivity> screen = open(fromHome);
        DetailActivity d = screen.get();
        assertEquals(View.VISIBLE, d.loadingView.getDataView().getVisibility());
        assertEquals("Painting a Red Barn", text(d.loadingView, R.id.title_view));
        assertEquals("Lessons", text(d.loadingView, R.id.id_tv_scene_type));
        assertEquals("21:04", text(d.loadingView, R.id.id_tv_duration));
        assertEquals("6.7", text(d.loadingView, R.id.score_view));
        assertNotNull(((ImageView) d.findViewById(R.id.poster_view)).getDrawable());
        assertEquals("108", fromHome.getStringExtra("id"));
        // The bean holds six related videos while the list shows only four rows.
        assertEquals(6, d.detailStruct.mBean.relative.size());
        assertEquals(4, d.listView.getChildCount());
        assertEquals("Oil Painting Still Life", text(d.listView.getChildAt(1), R.id.detail_item_title));

        d.listView.getChildAt(1).performClick();
        Intent related = shadowOf(d).getNextStartedActivity();
        // The flags must equal exactly SINGLE_TOP, so no other flag may be added.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, related.getFlags());
        assertEquals("102", related.getStringExtra("id"));
        // The related intent forwards the home list unchanged.
        assertEquals(ids(fromHome), ids(related));
        deliver(screen, related);
        assertEquals("Oil Painting Still Life", text(d.loadingView, R.id.title_view));
        assertEquals("4:05", text(d.loadingView, R.id.id_tv_duration));

        // An unknown id shows the error state with the data hidden.
        deliver(screen, new Intent().putExtra("id", "999"));
        assertTrue(d.detailStruct.isError());
        assertEquals(View.INVISIBLE, d.loadingView.getDataView().getVisibility());
        boolean errorShown = false;
        // The search starts at child 1 and passes if any shown child from there carries the error
        // text; each child it reaches is cast to TextView.
        for (int i = 1; i < d.loadingView.getChildCount(); i++) {
            View state = d.loadingView.getChildAt(i);
            errorShown |= state.isShown() && "Network error".equals(((TextView) state).getText().toString());
        }
        assertTrue(errorShown);
    }

    @Test
    public void favouriteIsAddedKeptAfterLeavingAndRemoved() {
        Intent fromHome = clickHomeVideo(0);
        ActivityController<DetailActivity> screen = open(fromHome);
        DetailActivity d = screen.get();
        assertFalse(d.favouriteButton.isChecked());
        // The label depends on state and on how the screen was reached: favourite_add before
        // adding, unfavourite just after, favourite_remove when reopening an existing favourite,
        // and favourite after removal.
        assertEquals(d.getString(R.string.favourite_add), d.favouriteButton.getText().toString());
        d.favouriteButton.performClick();
        assertEquals(d.getString(R.string.favourite_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(d.favouriteButton.isChecked());
        assertEquals(d.getString(R.string.unfavourite), d.favouriteButton.getText().toString());
        // Destroying the screen before opening the list shows that the row lives in the provider,
        // not in screen state.
        screen.pause().stop().destroy();

        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // favouriteDb is filled asynchronously, so its first non-null value marks the end of the
        // load.
        waitFor(() -> favourites.favouriteDb != null);
        assertEquals(1, favourites.favouriteDb.videos.size());
        assertEquals("108", favourites.favouriteDb.videos.get(0).parentId);
        assertEquals("Painting a Red Barn", favourites.favouriteDb.videos.get(0).parentName);

        DetailActivity again = open(fromHome).get();
        assertTrue(again.favouriteButton.isChecked());
        assertEquals(d.getString(R.string.favourite_remove), again.favouriteButton.getText().toString());
        again.favouriteButton.performClick();
        assertEquals(d.getString(R.string.unfavourite_successful), ShadowToast.getTextOfLatestToast());
        assertFalse(again.favouriteButton.isChecked());
        assertEquals(d.getString(R.string.favourite), again.favouriteButton.getText().toString());
        // Also checked through the manager, so the removal must reach the provider and not just
        // the button.
        assertFalse(FavoriteManager.getInstance(again).contains("108"));
    }

    @Test
    public void playListStartsWithCurrentVideoAddedWhenMissingAloneWithoutList() {
        Intent fromHome = clickHomeVideo(2);
        List<String> home = ids(fromHome);
        // Tile 2 of the home grid holds video 303.
        assertEquals("303", home.get(2));
        ActivityController<DetailActivity> screen = open(fromHome);
        DetailActivity d = screen.get();
        d.playButton.performClick();
        Intent play = shadowOf(d).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        List<String> expected = new ArrayList<>(home);
        // Example: a home list [a, b, 303, c] is expected as [303, a, b, c]; the current video
        // moves to the front and the rest keep their order.
        expected.add(0, expected.remove(2));
        assertEquals(expected, ids(play));

        // Related video 301 is not in the home list: it is added in front.
        d.listView.getChildAt(0).performClick();
        // The related click is delivered to the same screen, which switches it to 301 while
        // carrying the home list over.
        deliver(screen, shadowOf(d).getNextStartedActivity());
        d.playButton.performClick();
        play = shadowOf(d).getNextStartedActivity();
        expected = new ArrayList<>(home);
        // Since 301 is absent, nothing is removed: [a, b, 303, c] becomes [301, a, b, 303, c].
        expected.add(0, "301");
        assertEquals(expected, ids(play));
        assertEquals("Paper Folding Birds", ((EpisodeInfo) ((List<?>) play.getSerializableExtra("list")).get(0)).title);

        // An intent with only an id carries no list, so the play list holds just that one video.
        DetailActivity alone = open(new Intent().putExtra("id", "105")).get();
        alone.playButton.performClick();
        play = shadowOf(alone).getNextStartedActivity();
        assertEquals(List.of("105"), ids(play));
        assertEquals("Finger Painting Fun", ((EpisodeInfo) ((List<?>) play.getSerializableExtra("list")).get(0)).title);
    }
}
