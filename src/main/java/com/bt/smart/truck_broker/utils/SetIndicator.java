package com.bt.smart.truck_broker.utils;

import android.content.Context;

/**
 * Sizes for the tab indicator of the line lists.
 */
public class SetIndicator {

    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
