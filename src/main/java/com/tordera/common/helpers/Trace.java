/*
 * Static wrappers over android.util.Log at debug, info and error level, each taking a tag and a
 * message.
 */
package com.tordera.common.helpers;

import android.util.Log;

public class Trace {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
