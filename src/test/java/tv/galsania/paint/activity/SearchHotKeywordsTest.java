/*
 * Checks the hot keyword list on SearchActivity as it loads, fails or comes back empty, and checks
 * that a clicked keyword opens its results. stateWord reads which state word the loading view
 * shows. The first test holds the activity after create alone, to see the loading state before the
 * rest of the lifecycle lets the keywords arrive. The second test points ApiUrls.BASE_URL at a
 * failing path, then at a second ApiServer serving an empty catalogue.
 */
package tv.galsania.paint.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import tv.galsania.paint.R;
import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.net.ApiUrls;

public class SearchHotKeywordsTest extends ServerTestBase {

    /** The state word the loading view shows, or null while no state word shows. */
    private static String stateWord(SearchActivity activity) {
        // Child 0 is skipped; null means no later child is visible, which is how the loaded state
        // is told apart.
        ViewGroup loading = activity.findViewById(R.id.loading_view);
        for (int i = 1; i < loading.getChildCount(); i++) {
            if (loading.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) loading.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void hotKeywordsFromMainScreenOpenResultsForTheClickedKeyword() {
        MainActivity main = startMain();
        main.findViewById(R.id.back_button).performClick();

        // Only create runs here, so the loading word and the hidden list can be checked before the
        // keywords arrive.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).create();
        SearchActivity search = controller.get();
        RecyclerView list = search.findViewById(R.id.list_view);
        assertEquals("Loading\u2026", stateWord(search));
        assertEquals(View.GONE, list.getVisibility());
        // The rest of the lifecycle runs here, after which the six keywords load.
        controller.start().resume().visible();
        waitFor(() -> list.getChildCount() == 6);
        assertEquals(null, stateWord(search));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 1 is the keyword Drawing, which the server returns in that position.
        TextView keyword = (TextView) list.getChildAt(1);
        assertEquals("Drawing", keyword.getText().toString());

        keyword.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Drawing", next.getStringExtra("key"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        TextView title = results.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        // The title is the result_title string formatted with the keyword and its count of 4.
        assertEquals(results.getString(R.string.result_title, "Drawing", 4), title.getText().toString());
    }

    @Test
    public void hotKeywordsShowErrorAndEmptyStates() throws Exception {
        ApiUrls.BASE_URL += "/gone"; // answers 404
        // With every request answering 404, the screen ends on the error word and keeps the list
        // hidden.
        SearchActivity failed = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> "Network error".equals(stateWord(failed)));
        assertEquals(View.GONE, failed.findViewById(R.id.list_view).getVisibility());

        // A temporary catalogue with every list empty is served by a second ApiServer, started
        // with port 0 and reached at the port its port() method reports.
        File empty = File.createTempFile("catalogue", ".json");
        Files.writeString(empty.toPath(), "{\"types\":[],\"albums\":[],\"hotkeywords\":[],\"videos\":[]}");
        ApiServer emptyServer = new ApiServer(0, empty.getPath());
        try {
            ApiUrls.BASE_URL = "http://localhost:" + emptyServer.port();
            SearchActivity none = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // An empty keyword answer shows the empty-state word, again with the list hidden.
            waitFor(() -> "Nothing here".equals(stateWord(none)));
            assertEquals(View.GONE, none.findViewById(R.id.list_view).getVisibility());
        } finally {
            // The server is stopped and the file deleted even when an assert above fails.
            emptyServer.stop();
            empty.delete();
        }
    }
}
