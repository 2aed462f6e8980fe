/*
 * Plain holder for the history video list; videos stays null until something assigns it.
 */
package tv.galsania.paint.data.db;

import java.util.List;

/**
 * The watch history loaded from the provider rows, newest first.
 */
public class HistoryDb {

    public List<StructVideo> videos;
}
