/*
 * Drives the paged grid screens (category filter, search results, history and favourites) through
 * their pagers, loading states and clear dialogs. Helpers read the pager's visible fragment: page
 * returns its grid cells, titles lists their text, indicator renders "page/total" plus the arrows
 * shown, and state reports the loading view's word. The next helper checks and consumes the intent
 * each click starts, and open builds the screen from it, so each test walks from screen to screen
 * as a user would. Waits are keyed on the screen's struct (its loaded count and fetching flag) or
 * on its database handle being set.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.data.favorite.FavoriteManager;
import tv.galsania.paint.data.history.HistoryDao;
import tv.galsania.paint.data.history.HistoryInfo;
import tv.galsania.paint.init.AppInit;
import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.base.PagedStruct;
import tv.galsania.paint.widget.pagegridview.GridViewPager;

/** The paged grid screens, each reached as a user reaches it from the splash and main screens. */
public class PagedGridScreensTest extends ServerTestBase {

    /**
     * The recorded intent is consumed, so each started screen can be opened only once, and its
     * target class must match.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // setup runs the activity through create, start and resume, so loading begins before this
        // returns.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void waitLoaded(PagedStruct struct, int count) {
        // Waits until exactly count items are loaded and no further fetch is running, so later
        // asserts do not race an extra page.
        waitFor(() -> struct.getCurrentTotalCount() == count && !struct.isFetching());
    }

    /** "page/total", then the arrows shown. */
    private static String indicator(Activity a) {
        ViewGroup numbers = a.findViewById(R.id.page_number_indicator);
        // For the first of three pages with only a right arrow shown, this gives "1/3 >".
        return text(numbers.getChildAt(0)) + "/" + text(numbers.getChildAt(1)) + " "
                + (a.findViewById(R.id.arrow_left).isShown() ? "<" : "") + (a.findViewById(R.id.arrow_right).isShown() ? ">" : "");
    }

    /** The loading view's word (loading, error, empty), or "" while it shows data. */
    private static String state(Activity a) {
        ViewGroup loading = a.findViewById(R.id.loading_bar);
        // Child 0 is skipped; the text of the first shown later child is the state word.
        for (int i = 1; i < loading.getChildCount(); i++) {
            if (loading.getChildAt(i).isShown()) return text(loading.getChildAt(i));
        }
        return "";
    }

    /** The cells of the page the user sees. */
    private static ViewGroup page(PagedGridActivity a) {
        // Idling first lets the fragment changes triggered by setCurrentItem run before the
        // visible page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // When the pager is hidden, the loop gets an empty list, and an empty GridLayout is
        // returned, so titles yields an empty list instead of failing.
        for (Fragment f : a.findViewById(R.id.paged_grid_pager).isShown() ? a.getSupportFragmentManager().getFragments() : List.<Fragment>of()) {
            // getUserVisibleHint marks the fragment of the page currently shown, among the pager's
            // retained neighbours.
            if (f != null && f.getUserVisibleHint()) return f.getView().findViewById(R.id.layout_grid);
        }
        return new GridLayout(a);
    }

    private static List<String> titles(PagedGridActivity a) {
        List<String> titles = new ArrayList<>();
        // page(a) is looked up again on every call, idling each time; the visible page does not
        // change inside this loop.
        for (int i = 0; i < page(a).getChildCount(); i++) titles.add(text(page(a).getChildAt(i).findViewById(R.id.text)));
        return titles;
    }

    /** Clicks cell i of the shown page; returns the detail intent's "id: play list". */
    private static String clickCell(PagedGridActivity a, int i) {
        page(a).getChildAt(i).performClick();
        Intent detail = next(a, DetailActivity.class);
        List<String> list = new ArrayList<>();
        // Each list entry is an EpisodeInfo, and the result reads "id: title, title" in list
        // order.
        for (Object item : (List<?>) detail.getSerializableExtra("list")) list.add(((EpisodeInfo) item).title);
        return detail.getStringExtra("id") + ": " + String.join(", ", list);
    }

    private static void pressKeys(SearchActivity search, int... tags) {
        ViewGroup keypad = search.findViewById(R.id.grid_view);
        for (int tag : tags) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                // The tag is compared by equals against the boxed int, so a key matches only when
                // its tag is an Integer of that value; every matching key is clicked.
                if (keypad.getChildAt(i).getTag().equals(tag)) keypad.getChildAt(i).performClick();
            }
        }
    }

    private static int count(Cursor rows) {
        // try-with-resources closes the cursor once its row count is read.
        try (Cursor c = rows) {
            return c.getCount();
        }
    }

    /** Clear asks first: the negative button keeps every row, the positive one empties the screen. */
    private static void checkClear(PagedGridActivity a, int question, Supplier<Cursor> rows) {
        List<String> shown = titles(a);
        a.findViewById(R.id.clear_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(question), text(dialog.findViewById(R.id.title_view)));
        // The negative answer must leave both the shown cells and the stored rows unchanged.
        dialog.findViewById(R.id.negative_button).performClick();
        assertEquals(shown, titles(a));
        assertEquals(shown.size(), count(rows.get()));

        a.findViewById(R.id.clear_button).performClick();
        // The positive answer empties both the grid and the store, and the screen switches to its
        // empty-state word.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals(List.of(), titles(a));
        assertEquals("Nothing here", state(a));
        assertEquals(0, count(rows.get()));
    }

    @Test
    public void categoryOpensItsVideosPageByPage() {
        MainActivity main = startMain();
        RecyclerView categories = main.findViewById(R.id.list_view);
        waitFor(() -> categories.getChildCount() > 1);
        categories.getChildAt(1).performClick(); // position 0 is the companion app
        FilterActivity filter = open(FilterActivity.class, main);
        GridViewPager pager = filter.findViewById(R.id.paged_grid_pager);
        // The Painting category holds 17 videos.
        waitLoaded(filter.filterStruct, 17);

        assertEquals("Painting 共17部", text(filter.findViewById(R.id.title_view)) + " " + text(filter.findViewById(R.id.title)));
        // 17 videos at 8 cells a page give 3 pages, with only the right arrow on the first.
        assertEquals("1/3 >", indicator(filter));
        pager.setCurrentItem(2);
        assertEquals("3/3 <", indicator(filter));
        // The last page holds the one video left after two full pages of 8.
        assertEquals(List.of("Gouache Painting Tricks"), titles(filter));
        pager.setCurrentItem(1);
        // Cell 7 of the second page is the 16th video. As expected here, the play list starts at
        // the clicked cell and runs to the end, so it holds the last two videos.
        assertEquals("116: Painting Rainy Streets, Gouache Painting Tricks", clickCell(filter, 7));
    }

    @Test
    public void aRecreatedGridScreenShowsItsVideosAgain() {
        AppInit.init(RuntimeEnvironment.getApplication()); // as the splash does
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "Painting")).setup();
        waitLoaded(filter.get().filterStruct, 17);
        // recreate replaces the activity, so the new instance's struct is waited on again before
        // reading the grid.
        filter.recreate(); // as a configuration change does
        waitLoaded(filter.get().filterStruct, 17);
        assertEquals("Watercolour Sky Painting", titles(filter.get()).get(0));
    }

    @Test
    public void searchKeyShowsHighlightedResultsOrTheEmptyState() {
        MainActivity main = startMain();
        main.findViewById(R.id.back_button).performClick();
        SearchActivity search = open(SearchActivity.class, main);
        pressKeys(search, 15, 0, 8, 13, 19, 104); // P A I N T, search
        SearchResultActivity results = open(SearchResultActivity.class, search);
        // isNew is taken as the sign that the search answer has arrived.
        waitFor(() -> results.searchStruct.isNew());

        Spanned title = (Spanned) ((TextView) results.findViewById(R.id.title)).getText();
        assertEquals("搜索“PAINT”，共18个结果", title.toString());
        // The first colour span must cover exactly the keyword inside the title.
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("PAINT", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        // The first 53 characters are the id and the first two titles; the list continues past
        // them.
        assertEquals("102: Oil Painting Still Life, Acrylic Painting Basics", clickCell(results, 1).substring(0, 53));

        pressKeys(search, 102, 25, 25, 25, 104); // clear, Z Z Z, search
        // Each search opens a new results screen, so this one is separate from the first.
        SearchResultActivity none = open(SearchResultActivity.class, search);
        waitFor(() -> none.searchStruct.isNew());
        assertEquals("Nothing here", state(none));
        assertEquals(List.of(), titles(none));
    }

    @Test
    public void historyShowsWatchedVideosNewestFirstAndClearsOnlyWhenConfirmed() {
        MainActivity main = startMain();
        HistoryDao dao = HistoryDao.getInstance(main);
        // The last argument orders the rows: 205 (3000), then 302 (2000), then 101 (1000) is the
        // expected newest-first order.
        dao.save(new HistoryInfo("101", "Watercolour Sky Painting", "1", "p1", "p", 1000));
        dao.save(new HistoryInfo("205", "Perspective Drawing", "1", "p1", "p", 3000));
        dao.save(new HistoryInfo("302", "Painted Pebbles", "1", "p1", "p", 2000));
        main.findViewById(R.id.action_button).performClick();
        HistoryActivity history = open(HistoryActivity.class, main);
        // A non-null historyDb marks that the rows have been read.
        waitFor(() -> history.historyDb != null);

        assertEquals(List.of("Perspective Drawing", "Painted Pebbles", "Watercolour Sky Painting"), titles(history));
        // Clicking the second cell gives a play list that starts at that cell and runs to the end.
        assertEquals("302: Painted Pebbles, Watercolour Sky Painting", clickCell(history, 1));
        // Focus comes back down into the grid from the clear button after the pager was asked for
        // the page it already shows while a cell had focus.
        ViewGroup grid = page(history);
        grid.getChildAt(1).requestFocus();
        ((GridViewPager) history.findViewById(R.id.paged_grid_pager)).setCurrentItem(0, true);
        // The clear button must be able to take focus, or the focus move below tests nothing.
        assertTrue(history.findViewById(R.id.clear_button).requestFocus());
        grid.requestFocus(View.FOCUS_DOWN);
        // The grid must hold focus again after the downward request.
        assertTrue(grid.hasFocus());
        // queryAll is called afresh for each count, so the counts reflect the store after each
        // answer.
        checkClear(history, R.string.history_dialog_clear_info, dao::queryAll);
    }

    @Test
    public void favouritesShowNewestFirstAndClearOnlyWhenConfirmed() {
        MainActivity main = startMain();
        FavoriteManager favourites = FavoriteManager.getInstance(main);
        // The later timestamp is expected to be listed first.
        favourites.add(new HistoryInfo("104", "Painting Sunflowers", "1", "p1", "p", 1000));
        favourites.add(new HistoryInfo("401", "Brush Calligraphy Strokes", "1", "p1", "p", 2000));
        main.findViewById(R.id.menu_button).performClick();
        FavouriteActivity screen = open(FavouriteActivity.class, main);
        waitFor(() -> screen.favouriteDb != null);

        assertEquals(List.of("Brush Calligraphy Strokes", "Painting Sunflowers"), titles(screen));
        assertEquals("401: Brush Calligraphy Strokes, Painting Sunflowers", clickCell(screen, 0));
        checkClear(screen, R.string.favourite_dialog_clear_info, favourites::queryAll);
    }

    /** Results for "a" (33, five pages) as the search key sends them, once the first pages are in. */
    private static SearchResultActivity searchA() {
        AppInit.init(RuntimeEnvironment.getApplication()); // as the splash does
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("key", "a")).setup().get();
        // The first 24 results (three pages of 8) are loaded before any paging.
        waitLoaded(results.searchStruct, 24);
        return results;
    }

    @Test
    public void morePagesLoadAsTheUserNearsTheEndOnlyWhileMoreExist() {
        SearchResultActivity results = searchA();
        GridViewPager pager = results.findViewById(R.id.paged_grid_pager);
        // 33 results at 8 per page give 5 pages.
        assertEquals("1/5 >", indicator(results));
        pager.setCurrentItem(1);
        // Moving to the second page loads one more page of 8, bringing the total to 32.
        waitLoaded(results.searchStruct, 32);
        pager.setCurrentItem(2);
        // Moving to the third page fetches the single remaining result, for 33.
        waitLoaded(results.searchStruct, 33);
        pager.setCurrentItem(4);
        // All 33 are loaded, so reaching the last page starts no further fetch.
        assertFalse(results.searchStruct.isFetching());
        assertEquals("5/5 <", indicator(results));
    }

    @Test
    public void errorStateShowsOnlyWhileNothingIsLoaded() {
        SearchResultActivity results = searchA();
        ApiUrls.BASE_URL += "/gone"; // from now on every request answers 404
        ((GridViewPager) results.findViewById(R.id.paged_grid_pager)).setCurrentItem(1);
        // the failed later page leaves the loaded results on screen and is not asked for again
        waitFor(() -> results.searchStruct.isError());
        // The error leaves the loaded results showing, so no state word is displayed.
        assertEquals("", state(results));
        // The first cell of the second page still shows loaded data.
        assertEquals("Painting Night Stars", titles(results).get(0));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("type", "1").putExtra("title", "Painting")).setup().get();
        // A screen that has loaded nothing shows the error word instead of an empty grid.
        waitFor(() -> filter.filterStruct.isError());
        assertEquals("Network error", state(filter));
    }
}
