/*
 * Holds the title and cover views of one category item and attaches the main activity's shared
 * click and focus listeners to it.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;

// 类别部分的界面组件
public final class CategoryViewHolder extends ViewHolder {

    final MainActivity mainActivity;

    TextView titleView;

    ImageView coverView;

    /**
     * 实例化
     * 
     * @param itemView
     *            ViewHolder的根结点
     */
    public CategoryViewHolder(MainActivity activity, View itemView) {
        super(itemView);
        mainActivity = activity;
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        coverView = (ImageView) itemView.findViewById(R.id.cover);
        // The tag lets the shared click listener get back to this holder and its adapter position.
        itemView.setTag(this);
        itemView.setOnClickListener(activity.itemClickListener);
        itemView.setOnFocusChangeListener(activity.itemFocusListener);
    }

}
