/*
 * When run, calls checkVersion and then opens the next screen only if both homeStruct and
 * typesStruct report isNew; otherwise it does nothing more.
 */
package tv.galsania.paint.activity;

final class StartCheckRunnable implements Runnable {

    final StartActivity activity;

    StartCheckRunnable(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkVersion();
        if (activity.homeStruct.isNew() && activity.typesStruct.isNew()) {
            activity.startActivity();
        }
    }
}
