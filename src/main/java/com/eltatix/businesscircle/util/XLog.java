/*
 * Static wrappers over android.util.Log: the one-argument methods use the fixed TAG, and the
 * two-argument ones take the caller's tag. Every call is gated by isDebug(), which returns false,
 * so none of them writes anything.
 */
package com.eltatix.businesscircle.util;

import android.util.Log;

public final class XLog {

    private static final String TAG = "body----->>";

    private XLog() {
        // Throws even when reached through reflection, since the class holds only static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug()) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (isDebug()) {
            Log.v(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug()) {
            Log.v(tag, msg);
        }
    }

    /**
     * Single switch for all eight logging methods; returning true here turns on their output.
     */
    private static boolean isDebug() {
        return false;
    }


}
