/*
 * Handles a click on a category item, using the holder stored in the view's tag to find its
 * adapter position.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import tv.galsania.paint.dialog.UpdateDialog;
import tv.galsania.paint.struct.impl.StructTypes;

final class CategoryClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    CategoryClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        int position = ((CategoryViewHolder) v.getTag()).getAdapterPosition();
        // Position 0 is the fixed external-app entry. The app counts as installed when its package
        // data directory exists; if it does not, an update dialog is shown.
        if (position == 0) {
            // 已安装则启动外部应用
            Context context = mainActivity;
            if (new File("/data/data/" + "tv.galsania.edu.art").exists()) {
                context.startActivity(context.getPackageManager()
                        .getLaunchIntentForPackage("tv.galsania.edu.art"));
            } else {
                // 未安装时显示对话框
                UpdateDialog d = new UpdateDialog(context);
                d.show();
            }
        } else {
            // Other positions open the filter screen with the category id and name, offset by one
            // as in the adapter.
            Intent intent = new Intent(mainActivity, FilterActivity.class);
            StructTypes.ItemBean category = mainActivity.typesStruct.mBeans[position - 1];
            intent.putExtra("type", category.id);
            intent.putExtra("title", category.name);
            mainActivity.startActivity(intent);
        }
    }
}
