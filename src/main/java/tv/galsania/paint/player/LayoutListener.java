package tv.galsania.paint.player;

import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PlayerActivity activity;

    LayoutListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // On the first layout pass the bars have measured heights. Each bar is moved off screen by
        // exactly its own height, the top bar upward and the bottom bar downward.
        if (!this.activity.layoutDone) {
            if (this.activity.controlsView != null) {
                this.activity.controlsVisible = false;
                this.activity.seekBar.clearFocus();
                this.activity.seekBar.setFocusable(false);
                this.activity.topBar.setTranslationY(-this.activity.topBar.getMeasuredHeight());
                this.activity.bottomBar.setTranslationY(this.activity.bottomBar.getMeasuredHeight());
            }
            // The listener removes itself so that this setup runs only once, even though global
            // layout events keep firing.
            this.activity.controlsView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            this.activity.layoutDone = true;
        }
    }
}
