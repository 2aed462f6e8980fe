/*
 * Resets the owning TextClock's format whenever the observed settings change. It picks "kk:mm" or
 * "h:mm" from the system 24-hour preference, and ClockTicker uses the new format on its next tick.
 */
package tv.galsania.paint.widget;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.format.DateFormat;

final class ClockSettingsObserver extends ContentObserver {
    final TextClock clock;

    public ClockSettingsObserver(TextClock clock) {
        super(new Handler());
        this.clock = clock;
    }

    @Override
    public final void onChange(boolean selfChange) {
        clock.format = DateFormat.is24HourFormat(clock.getContext()) ? "kk:mm" : "h:mm";
    }
}
