package tv.galsania.paint.widget;

import android.database.ContentObserver;
import android.os.Handler;

final class ClockSettingsObserver extends ContentObserver {
    final TextClock clock;

    public ClockSettingsObserver(TextClock clock) {
        super(new Handler());
        this.clock = clock;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The new pattern shows on the next tick, since ClockTicker reads format each time.
        clock.format = "kk:mm";
    }
}
