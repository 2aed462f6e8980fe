/*
 * Text view that shows the time and updates once per second. While attached, it runs a ClockTicker
 * on a handler and registers a ClockSettingsObserver on system settings. calendar, ticker, format,
 * handler and detached are package-visible because the ticker and observer read or write them.
 */
package tv.galsania.paint.widget;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class TextClock extends TextView {
    Calendar calendar;
    private ClockSettingsObserver settingsObserver;
    Runnable ticker;
    String format;
    Handler handler;
    /**
     * Checked by ClockTicker before each tick; true stops further rescheduling.
     */
    boolean detached = false;

    public TextClock(Context context) {
        super(context);
        initClock();
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock();
    }

    private void initClock() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        settingsObserver = new ClockSettingsObserver(this);

        // Only ClockSettingsObserver changes this after construction.
        format = "kk:mm";
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared before ticking so a view attached again resumes its updates.
        detached = false;
        super.onAttachedToWindow();
        // Watches every system setting, including nested URIs, while attached; any change resets
        // the format.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);
        // A new handler and ticker are made on each attach; the first run draws at once and
        // schedules the next tick.
        handler = new Handler();
        ticker = new ClockTicker(this);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A tick already queued still runs once, sees the flag, and posts nothing more.
        detached = true;
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

}
