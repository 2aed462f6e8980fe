/*
 * Holds the title and cover views of one category cell and attaches the cell to MainActivity's
 * shared click and focus listeners.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.bi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;

public final class MainTypeHolder extends bi {
    public MainTypeHolder(MainActivity activity, View view) {
        super(view);
        this.activity = activity;
        title = (TextView) view.findViewById(R.id.x_title);
        cover = (ImageView) view.findViewById(R.id.x_cover);
        // Storing the holder as the tag lets the shared click listener recover the cell's position
        // from the clicked view.
        view.setTag(this);
        view.setOnClickListener(activity.typeClickListener);
        view.setOnFocusChangeListener(activity.typeFocusListener);
    }

    final MainActivity activity;
    TextView title;
    ImageView cover;
}
