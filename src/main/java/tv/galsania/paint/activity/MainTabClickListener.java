/*
 * Routes clicks from MainActivity's favourite, history, search and app buttons to their screens,
 * starting a new activity for each. A view that matches none of the four is ignored.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

final class MainTabClickListener implements View.OnClickListener {
    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Matching is by object identity, so this listener must be set on the same view objects
        // that the activity stores in these fields.
        if (view == activity.favouriteButton) {
            Intent intent = new Intent(activity, FavouriteActivity.class);
            activity.startActivity(intent);
        } else if (view == activity.historyButton) {
            Intent intent = new Intent(activity, HistoryActivity.class);
            activity.startActivity(intent);
        } else if (view == activity.searchButton) {
            Intent intent = new Intent(activity, SearchActivity.class);
            activity.startActivity(intent);
        } else if (view == activity.appButton) {
            Intent intent = new Intent(activity, AppActivity.class);
            activity.startActivity(intent);
        }
    }

    final MainActivity activity;
}
