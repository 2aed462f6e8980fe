/*
 * Image view that spins around its own centre while it is visible and attached. Attaching and
 * becoming visible start the rotation; detaching and becoming invisible or gone stop it. The
 * animation and interpolator are created once and reused on each restart.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
    private LinearInterpolator interpolator;
    private Animation rotateAnimation;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void startRotation() {
        // Nothing starts while hidden, so attaching a hidden view leaves it still until it is
        // shown.
        if (getVisibility() == View.VISIBLE) {
            if (interpolator == null) {
                interpolator = new LinearInterpolator();
            }
            if (rotateAnimation == null) {
                // Pivot values of 0.5 relative to the view place the rotation point at the centre.
                rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                // Reset puts the reused animation back to its start before it is run again.
                rotateAnimation.reset();
            }
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            // One full turn takes 3 seconds; with the linear interpolator the speed stays
            // constant, and INFINITE with RESTART loops it.
            rotateAnimation.setDuration(3 * 1000L);
            rotateAnimation.setInterpolator(interpolator);
            startAnimation(rotateAnimation);
            postInvalidate();
        }
    }

    private void stopRotation() {
        clearAnimation();
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation is cleared before the superclass detaches the view.
        stopRotation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stopRotation();
        } else {
            startRotation();
        }
    }

    public void setVisibility(int visibility) {
        // A call with the current visibility is ignored, so repeated calls do not restart the
        // spin.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                stopRotation();
            } else {
                startRotation();
            }
        }
    }
}
