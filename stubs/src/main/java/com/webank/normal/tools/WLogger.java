// Stand-in for the WeBank SDK's WLogger: debug lines go to android.util.Log.
package com.webank.normal.tools;

import android.util.Log;

public class WLogger {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
