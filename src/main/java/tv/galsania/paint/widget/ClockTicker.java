/*
 * Redraws the TextClock with the current time and reposts itself to the clock's handler, so the
 * display refreshes once per second while the clock is attached.
 */
package tv.galsania.paint.widget;

import android.os.SystemClock;
import android.text.format.DateFormat;

final class ClockTicker implements Runnable {
    final TextClock clock;

    ClockTicker(TextClock clock) {
        this.clock = clock;
    }

    public final void run() {
        // Once detached is set, nothing is reposted, so the tick chain ends on its own.
        if (!clock.detached) {
            clock.calendar.setTimeInMillis(System.currentTimeMillis());
            clock.setText(DateFormat.format(clock.format, clock.calendar));
            clock.invalidate();

            // schedule the next tick on the next full second
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second of uptime. For example, now 12345 gives 12345 %
            // 1000 = 345, so next = 12345 + 655 = 13000.
            long next = now + (1000 - now % 1000);
            clock.handler.postAtTime(clock.ticker, next);
        }
    }
}
