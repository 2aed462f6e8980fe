/*
 * Extends the shared item holder with a progress bar, a percentage label and a status icon, all
 * found in the item view; AppAdapter fills them while binding.
 */
package tv.galsania.paint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.galsania.paint.R;

final class AppViewHolder extends ItemViewHolder {

    final AppActivity activity;

    ProgressBar progressBar;

    TextView progressText;

    ImageView statusIcon;

    public AppViewHolder(final AppActivity activity, final View itemView) {
        super(activity, itemView);
        this.activity = activity;
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        progressText = (TextView) itemView.findViewById(R.id.progressText);
        // The status icon is looked up with R.id.idxAndTotal, the same id PageListActivity uses to
        // find its page indicator.
        statusIcon = (ImageView) itemView.findViewById(R.id.idxAndTotal);
    }
}
