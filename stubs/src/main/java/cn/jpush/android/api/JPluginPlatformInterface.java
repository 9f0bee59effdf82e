// Stand-in for the JPush SDK's JPluginPlatformInterface (vendor push channels): its lifecycle calls have
// nothing to do here.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {
    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
