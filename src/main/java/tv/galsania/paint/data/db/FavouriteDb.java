/*
 * Plain holder for the favourite video list; videos stays null until something assigns it.
 */
package tv.galsania.paint.data.db;

import java.util.List;

/**
 * The favourites loaded from the provider rows, newest first.
 */
public class FavouriteDb {

    public List<StructVideo> videos;
}
