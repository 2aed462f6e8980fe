/*
 * Static holder of one SharedPreferences wrapper, opened in private mode with the package name as
 * its file name.
 */
package tv.galsania.paint.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; AppInit.init sets them up before getInstance() is used.
 */
public class AppPrefs {

    private static AppPrefs instance;

    public SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppPrefs(context);
    }

    public static AppPrefs getInstance() {
        // Returns null until init has run; each init call replaces the instance.
        return instance;
    }
}
