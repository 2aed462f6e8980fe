package tv.galsania.paint.player;

import android.widget.ProgressBar;

/**
 * onTick runs after each seek bar refresh; bindProgressBar hands over the bar to drive.
 */
public interface SeekBarListener {
    void onTick();
    void bindProgressBar(ProgressBar pb);
}
