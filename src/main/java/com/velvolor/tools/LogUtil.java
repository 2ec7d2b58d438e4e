/*
 * Info-level logging helper; the one-argument form logs under the tag LogUtil.
 */
package com.velvolor.tools;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
