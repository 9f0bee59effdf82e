// Stand-in for the JPush SDK's JPushInterface: stopping and resuming push change nothing; the registration id
// is a stable id made from the app's package name. A custom message reaches the app as a broadcast of
// ACTION_MESSAGE_RECEIVED carrying EXTRA_MESSAGE and EXTRA_EXTRA; no cloud sends one here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static String getRegistrationID(Context context) {
        String seed = context.getApplicationContext().getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 19);
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
