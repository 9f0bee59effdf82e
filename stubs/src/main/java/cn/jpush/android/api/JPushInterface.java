// Stand-in for the JPush SDK's JPushInterface: push is only switched on and off here (nothing arrives);
// the registration id is a stable id made from the app's package name.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static boolean stopped;

    public static String getRegistrationID(Context context) {
        String seed = context.getApplicationContext().getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 19);
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
