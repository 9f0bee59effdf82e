/*
 * Gives pre-API-16-safe callers one static entry that hands a runnable to View.postOnAnimation,
 * which runs it on the next animation frame.
 */
package com.bt.smart.truck_broker.viewmodel.zoom_pic_view;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public SDK16() {
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
