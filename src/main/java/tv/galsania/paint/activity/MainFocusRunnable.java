package tv.galsania.paint.activity;

final class MainFocusRunnable implements Runnable {
    MainFocusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Moves focus to categoryList when this runnable is run.
        activity.categoryList.requestFocus();
    }

    final MainActivity activity;
}
