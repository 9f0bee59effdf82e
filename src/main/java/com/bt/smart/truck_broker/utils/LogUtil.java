/*
 * Wraps android.util.Log so that no level writes anything until isEnableDebug(true) is called,
 * because isDebug is a static flag that starts false. Tags pass through unchanged, and null
 * messages are logged as empty strings.
 */
package com.bt.smart.truck_broker.utils;

import android.util.Log;

public class LogUtil {
    public static final String LOGTAG = "11111111";
    /**
     * Process-wide, so one call switches logging for every caller.
     */
    public static boolean isDebug;

    //控制日志输出
    public static void isEnableDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }
    public static void i(String TAG, String msg) {
        if (isDebug) {
            Log.i(TAG, msg == null ? "" : msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (isDebug) {
            Log.d(TAG, msg == null ? "" : msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (isDebug) {
            Log.w(TAG, msg == null ? "" : msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (isDebug) {
            Log.e(TAG, msg == null ? "" : msg);
        }
    }

    public static void v(String TAG, String msg) {
        if (isDebug) {
            Log.v(TAG, msg == null ? "" : msg);
        }
    }
}
