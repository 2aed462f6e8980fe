/*
 * Two static start-up steps. init prepares the preference singleton and the global image loader.
 * start asks the application's two shared structs to fetch when they report that a refresh is due.
 */
package tv.galsania.paint.init;

import android.app.Activity;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tv.galsania.paint.MvApplication;
import tv.galsania.paint.util.AppPrefs;

/**
 * Start-up work of the app.
 */
public class AppInit {

    /**
     * set up the preferences and the image loader
     */
    public static void init(Context context) {
        AppPrefs.init(context);
        // Each init call replaces the preference singleton, but the isInited check keeps a second
        // call from configuring the image loader again.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    /**
     * request the application's structs that need a refresh
     */
    public static void start(Activity activity) {
        MvApplication application = (MvApplication) activity.getApplication();
        if (application.getTypesStruct().needRefresh()) {
            application.getTypesStruct().request();
        }
        if (application.getHomeStruct().needRefresh()) {
            application.getHomeStruct().request();
        }
    }
}
