/*
 * Sends log lines at five levels straight to android.util.Log with no filtering of its own, and
 * every form turns the message into text with String.valueOf before passing it on.
 */
package me.pelsatix.android.log;

import android.util.Log;

/**
 * Thin wrapper over {@link android.util.Log}. The one-argument forms log under {@link #TAG}.
 */
public final class DebugLog {

    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void v(String tag, String msg) {
        // A null message reaches Log as the text "null" and not as null.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
