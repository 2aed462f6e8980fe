/*
 * Gives focus to the main screen's category list when run, wherever a Runnable is expected.
 */
package tv.galsania.paint.activity;

final class RequestFocusRunnable implements Runnable {

    final MainActivity mainActivity;

    RequestFocusRunnable(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void run() {
        mainActivity.categoryList.requestFocus();
    }
}
