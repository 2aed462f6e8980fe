/*
 * Holds the thumbnail and title views of one related-video row and wires up that row's focus and
 * click handling when it is created.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.galsania.paint.R;

// Relative video list's holder
final class RelativeViewHolder extends ViewHolder {
	final DetailActivity activity;
	ImageView thumbnail;
	TextView title;
	
	public RelativeViewHolder(DetailActivity activity, View view) {
		super(view);
		this.activity = activity;
		thumbnail = (ImageView) view.findViewById(R.id.detail_item_thumbnail);
		title = (TextView) view.findViewById(R.id.detail_item_title);
		// Listeners are set once per holder, not on every bind. The click listener reads the
		// position when clicked, so rebinding the row needs no new listener.
		view.setOnFocusChangeListener(new RelativeFocusListener(this));
		view.setOnClickListener(new RelativeClickListener(this));
	}
}
