/*
 * Checks paging of the list structs against the test server: request() asks for the next page, and
 * isNew is awaited before the counts are read. getTotalCount is the server's count for the whole
 * query, getCurrentTotalCount is the number of items loaded so far, and reset() puts a struct back
 * to where it was before its first page.
 */
package tv.galsania.paint.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tv.galsania.paint.ServerTestBase;
import tv.galsania.paint.struct.impl.StructFilter;
import tv.galsania.paint.struct.impl.StructSearch;

public class PagedStructTest extends ServerTestBase {

    private static String id(StructFilter filter, int position) {
        // Positions run across all loaded pages, so position 8 is the first item of page two.
        return ((StructFilter.StructBean.ItemBean) filter.getItem(position)).id;
    }

    /** Requests the next page and waits for its answer. */
    private static void load(StructFilter filter) {
        filter.request();
        waitFor(filter::isNew);
    }

    @Test
    public void pagesAppendUntilResetStartsAgainFromPageOne() {
        // Category 1 has 17 videos, 101 to 117, served 8 a page.
        StructFilter filter = new StructFilter("1");
        assertTrue(filter.isEmpty());
        assertEquals(0, filter.getTotalCount());
        // Pages of 8 from 17 items leave 8, then 16, then 17 loaded; the third page holds only
        // 117.
        load(filter);
        assertFalse(filter.isEmpty());
        assertEquals(17, filter.getTotalCount());
        assertEquals(8, filter.getCurrentTotalCount());
        assertEquals("101", id(filter, 0));
        load(filter);
        assertEquals(16, filter.getCurrentTotalCount());
        assertEquals("108", id(filter, 7));
        assertEquals("109", id(filter, 8));
        load(filter);
        assertEquals(17, filter.getCurrentTotalCount());
        assertEquals("117", id(filter, 16));
        assertEquals(17, filter.getTotalCount());

        // After reset the next load asks for page 1 again instead of page 4.
        filter.reset();
        assertTrue(filter.isLazy());
        assertTrue(filter.isEmpty());
        assertEquals(0, filter.getTotalCount());
        assertEquals(0, filter.getCurrentTotalCount());
        load(filter);
        assertEquals(8, filter.getCurrentTotalCount());
        assertEquals("101", id(filter, 0));
    }

    @Test
    public void answeredPageWithNoItemsIsNewAndEmpty() {
        StructSearch search = new StructSearch("no such video");
        // isReturned rather than isNew is awaited, because the test is whether an empty answer
        // still counts as new.
        search.request();
        waitFor(search::isReturned);
        assertTrue(search.isNew());
        assertTrue(search.isEmpty());
        assertEquals(0, search.getTotalCount());
    }
}
