// Stand-in for the JMessage (Jiguang IM) SDK's JMessageClient: register and login are answered with
// success (code 0) on the main thread; there is no IM server, so no event reaches a registered receiver.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        answer(callback);
    }

    public static void logout() {
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    private static void answer(BasicCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
        }
    }
}
