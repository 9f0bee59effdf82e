// Stand-in for the JMessage SDK's LoginStateChangeEvent: tells an event receiver why its IM login changed
// (the one reason the app handles: the account logged in elsewhere).
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
    private final Reason reason;

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public enum Reason {
        user_logout
    }
}
