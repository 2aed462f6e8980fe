package tv.galsania.paint.player;

import android.widget.ProgressBar;

/**
 * onSeekProgress runs on each seek key step; onSeekStop commits the seek after the last release.
 */
public interface SeekBarListener {
    void onSeekProgress(ProgressBar seekBar);
    void onSeekStop();
}
