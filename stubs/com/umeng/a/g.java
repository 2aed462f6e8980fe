/*
 * Nothing is counted or uploaded, unlike the Umeng analytics SDK, which records pages, sessions
 * and events for its statistics service.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK class the app calls as com.umeng.a.g. The SDK served on
 * Maven (com.umeng.analytics:analytics) holds no such class, and its MobclickAgent has no
 * no-argument calls like the start-up a() and b(). Each call only writes a log line: a() and b()
 * at start-up, a(String) and b(String) for a page start and end, a(Context) and b(Context) for a
 * pause and resume, and a(Context, String, ...) for an event.
 */
public final class g {

    private static final String TAG = "Analytics";

    public static void a() {
        Log.d(TAG, "a");
    }

    public static void b() {
        Log.d(TAG, "b");
    }

    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void a(Context context) {
        Log.d(TAG, "pause " + context);
    }

    public static void b(Context context) {
        Log.d(TAG, "resume " + context);
    }

    public static void a(Context context, String event, String value) {
        Log.d(TAG, "event " + event + " " + value);
    }

    public static void a(Context context, String event, Map<String, String> values) {
        Log.d(TAG, "event " + event + " " + values);
    }
}
