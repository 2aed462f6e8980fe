/*
 * Handles clicks on MainActivity's category cells, reading the position from the MainTypeHolder
 * stored as the view's tag. Position 0 launches another installed app, or shows AppInstallDialog
 * when that app's data directory is absent. Any other position opens FilterActivity for the
 * matching category.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import tv.galsania.paint.dialog.AppInstallDialog;
import tv.galsania.paint.struct.impl.StructTypes;

final class MainItemClickListener implements View.OnClickListener {
    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag is set in MainTypeHolder's constructor, so this cast holds only for views
        // created through that holder.
        MainTypeHolder holder = (MainTypeHolder) v.getTag();
        int position = holder.c();
        if (position == 0) {
            // the first item opens the companion app, or offers it if it is missing
            Context context = activity;
            // Installation is judged by whether the package's data directory exists, not by asking
            // the package manager.
            boolean exist = new File("/data/data/" + "tv.galsania.edu.art").exists();
            if (exist) {
                context.startActivity(context.getPackageManager()
                        .getLaunchIntentForPackage("tv.galsania.edu.art"));
            } else {
                AppInstallDialog dialog = new AppInstallDialog(
                        context);
                dialog.show();
            }
        } else {
            Intent intent = new Intent(activity, FilterActivity.class);
            StructTypes.ItemBean[] mBeans = activity.types.mBeans;
            // The offset of one matches MainTypeAdapter's leading fixed cell, so position 3 reads
            // mBeans[2].
            StructTypes.ItemBean item = mBeans[position - 1];
            intent.putExtra("type", item.id);
            intent.putExtra("title", item.name);
            activity.startActivity(intent);
        }
    }

    final MainActivity activity;
}
