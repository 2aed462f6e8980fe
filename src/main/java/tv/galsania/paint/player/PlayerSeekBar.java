/*
 * Adds D-pad seeking to a ProgressBar. Left and right key presses move the secondary progress as a
 * seek preview, while the primary progress stays unchanged. When the keys are released,
 * SeekHandler waits 500 ms and then ends the seek through the listener. seeking marks that a
 * preview is in progress. SeekListener reads the secondary progress to work out the seek position.
 */
package tv.galsania.paint.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ProgressBar;

public class PlayerSeekBar extends ProgressBar
{
    boolean seeking;
    SeekBarListener seekListener;
    /**
     * keyIncrement is the step per key press in progress units. It defaults to 15000, and the
     * setter stores only its absolute value.
     */
    private int keyIncrement = 15000;
    Handler seekHandler = new SeekHandler(this);

    public PlayerSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    protected void onDetachedFromWindow()
    {
        // Pending messages are removed, so onSeekStop cannot fire after the bar has left the
        // window.
        this.seekHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (isEnabled())
        {
            int secondaryProgress;
            switch (keyCode)
            {
                // Left steps the preview back. A negative preview stops further steps.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    secondaryProgress = getSecondaryProgress();
                    if (secondaryProgress < 0)
                        break;
                    // The first press steps from the current playback progress, and later presses
                    // step from the preview. For example, with progress 60000 the first left press
                    // gives 45000 and the second gives 30000.
                    setSecondaryProgress(((this.seeking) ? getSecondaryProgress() : getProgress()) - this.keyIncrement);
                    if (!this.seeking)
                    {
                        this.seeking = true;
                    }
                    if (this.seekListener != null)
                        this.seekListener.onSeekProgress(this);
                    return true;
                // Right steps the preview forward until it reaches max.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    secondaryProgress = getSecondaryProgress();
                    // Once the preview reaches max, right presses fall through to ProgressBar's
                    // default handling.
                    if (secondaryProgress < getMax())
                    {
                        setSecondaryProgress(((this.seeking) ? getSecondaryProgress() : getProgress()) + this.keyIncrement);
                        if (!this.seeking)
                        {
                            this.seeking = true;
                        }
                        if (this.seekListener != null)
                            this.seekListener.onSeekProgress(this);
                        return true;
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) && (this.seeking))
        {
            this.seekHandler.removeMessages(0);
            // Each release restarts a 500 ms timer, so holding or tapping the keys repeatedly
            // delays the actual seek until the user pauses.
            this.seekHandler.sendEmptyMessageDelayed(0, 500L);
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setKeyProgressIncrement(int increment)
    {
        this.keyIncrement = ((increment < 0) ? -increment : increment);
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener)
    {
        this.seekListener = listener;
    }
}
