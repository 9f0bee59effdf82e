// Stand-in for the JPush SDK's JPushInterface: no push arrives here, so stopping and resuming push change
// nothing; the registration id is a stable id made from the app's package name.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        String seed = context.getApplicationContext().getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 19);
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
