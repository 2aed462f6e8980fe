/*
 * Binds DetailActivity's related videos into a RecyclerView, reading them from
 * detailStruct.mBean.relative on each call. It creates RelativeViewHolder rows, and those attach
 * their own focus and click listeners.
 */
package tv.galsania.paint.activity;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.impl.StructDetail.StructBean;
import tv.galsania.paint.util.ImageLoader;

// Adapter for relative video list.
final class RelativeVideoAdapter extends Adapter {
	final DetailActivity activity;
	
	RelativeVideoAdapter(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getItemCount() {
		// Caps the list at 4 rows. Example: 7 related videos show 4, 2 show 2, and a missing
		// struct or bean shows 0.
		return activity.detailStruct == null || activity.detailStruct.mBean == null ? 0
			: Math.min(activity.detailStruct.mBean.relative.size(), 4);
	}

	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(activity)
				.inflate(R.layout.activity_detail_item, parent, false);
		return new RelativeViewHolder(activity, convertView);
	}

	@Override
	public final void onBindViewHolder(ViewHolder holder, int position) {
		RelativeViewHolder h = (RelativeViewHolder) holder;
		// Position is always below the capped count, which is at most relative.size(), so this
		// index is in range.
		StructBean.RelativeBean bean = activity.detailStruct.mBean.relative.get(position);
		ImageLoader.loadImage(h.thumbnail, bean.picture, null);
		h.title.setText(bean.video_name);
	}
	
}
