package com.bt.smart.truck_broker.widget.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps: a tap within MIN_CLICK_INTERVAL ms of the last one that
 * went through is ignored, so a double tap does not start a screen or a request twice.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 800;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        safeClick(v);
    }

    public abstract void safeClick(View view);
}
