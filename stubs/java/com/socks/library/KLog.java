// Stand-in for the KLog logging library (com.socks.library), which is not served to this build:
// only the members the app calls, written from its calls; they log through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    /** Debug level. */
    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Debug level with the caller's tag; the messages are joined by spaces. */
    public static void d(String tag, Object... msgs) {
        StringBuilder text = new StringBuilder();
        for (Object msg : msgs) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(msg);
        }
        Log.d(tag, text.toString());
    }

    /** Error level; a Throwable is logged with its stack trace. */
    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
