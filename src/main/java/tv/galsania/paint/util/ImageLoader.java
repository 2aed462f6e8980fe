/*
 * A thin wrapper over the universal-image-loader singleton that supplies shared display options
 * when a call passes none.
 */
package tv.galsania.paint.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import tv.galsania.paint.R;

/**
 * Shows an image address (http://, drawable://, ...) in an ImageView with universal-image-loader,
 * which AppInit.init sets up.
 */
public final class ImageLoader {

    /**
     * Used when a caller passes no options: the loading placeholder while loading, for an empty
     * address and on failure, cached in memory and on disk.
     */
    private static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.category_loading)
            .showImageForEmptyUri(R.drawable.category_loading)
            .showImageOnFail(R.drawable.category_loading)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void loadImage(ImageView imageView, String url, DisplayImageOptions options) {
        // The library class has the same simple name as this class, so it is written fully
        // qualified. A null options argument means DEFAULT_OPTIONS; any other set is used
        // unchanged.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                options == null ? DEFAULT_OPTIONS : options);
    }
}
