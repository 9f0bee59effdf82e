// Stand-in for the JMessage (Jiguang IM) SDK's JMessageClient: register and login are answered with
// success (code 0) on the main thread; the current user is kept; event receivers are kept but no IM
// server sends events.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class JMessageClient {
    private static final List<Object> receivers = new ArrayList<>();
    private static String userName;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        JMessageClient.userName = userName;
        answer(callback);
    }

    public static void logout() {
        userName = null;
    }

    public static String getMyUserName() {
        return userName;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    private static void answer(BasicCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
        }
    }
}
