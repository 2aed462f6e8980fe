/*
 * A content provider over one SQLite file that holds two tables with the same columns. Every
 * operation maps the uri to a table name through the matcher, then passes the selection, arguments
 * and values straight to SQLiteDatabase, so callers write their own where clauses. The helper
 * opens the database on the first query or write, not in onCreate.
 */
package tv.galsania.paint.data.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves content://tv.galsania.paint/history_info and /favourite_info from one SQLite database.
 */
public class VideoProvider extends ContentProvider {

    private static final String AUTHORITY = "tv.galsania.paint";
    private static final String[] TABLES = { "history_info", "favourite_info" };
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The match codes 0 and 1 double as indexes into TABLES, which table() relies on; a new
        // table needs a code equal to its index.
        MATCHER.addURI(AUTHORITY, TABLES[0], 0);
        MATCHER.addURI(AUTHORITY, TABLES[1], 1);
    }

    private DbHelper helper;

    private static final class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "video.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : TABLES) {
                // Both tables are created in one pass with identical columns. _id autoincrements,
                // and lastTime holds the integer that favourite queries sort on.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " parentId TEXT, partId TEXT, parentName TEXT, partName TEXT, image TEXT,"
                        + " lastTime INTEGER)");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        // Any other uri, including one with an id appended, fails here before the database is
        // touched.
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return TABLES[match];
    }

    @Override
    public boolean onCreate() {
        helper = new DbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a uri ending in
        // /-1 rather than null.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
