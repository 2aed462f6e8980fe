/*
 * Opens DetailActivity for the clicked related video and passes on the current playlist when there
 * is one.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;

import tv.galsania.paint.struct.impl.StructDetail.StructBean;

// OnClickListener instance for relative video list items
final class RelativeClickListener implements View.OnClickListener {
	final RelativeViewHolder holder;
	
	RelativeClickListener(RelativeViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The adapter position is read at click time, so it follows the row's current place rather
		// than the one it was bound with.
		StructBean.RelativeBean bean = holder.activity.detailStruct.mBean.relative.get(holder.getAdapterPosition());
		Intent intent = new Intent(holder.activity, DetailActivity.class);
		// With SINGLE_TOP, a DetailActivity already at the top of the stack gets the new id
		// through onNewIntent instead of having another copy stacked on it.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("id", bean.id);
		if(holder.activity.playlist != null)
			intent.putExtra("list", holder.activity.playlist);
		holder.activity.startActivity(intent);
	}
}
