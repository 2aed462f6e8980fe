/*
 * Marks a related-video row as selected while it has focus and passes the same flag to its
 * MarqueeTextView title through setFocus.
 */
package tv.galsania.paint.activity;

import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.widget.MarqueeTextView;

// OnFocusChangeListener instance for relative video list items
final class RelativeFocusListener implements View.OnFocusChangeListener {
	final RelativeViewHolder holder;
	
	RelativeFocusListener(RelativeViewHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		v.setSelected(hasFocus);
		// The row's layout must hold a MarqueeTextView with this id, or the cast throws.
		MarqueeTextView title = (MarqueeTextView) v.findViewById(R.id.detail_item_title);
		title.setFocus(hasFocus);
	}
	
}
