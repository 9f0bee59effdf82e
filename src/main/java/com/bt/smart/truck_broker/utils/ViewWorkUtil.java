/*
 * Debounces taps with one static timestamp shared by both overloads, so a tap accepted through
 * either one starts the interval for the other.
 */
package com.bt.smart.truck_broker.utils;

import java.util.Calendar;

public class ViewWorkUtil {
    /** 最小点击间隔  默认2秒**/
    private final static int MIN_CLICK_TIME = 2000;
    /** 上一次点击时间   默认为0**/
    private static long lastTime = 0;

    /**
     * 是否不是快速点击,判断是否可以进行点击事件.用于按钮防止重复点击
     * @return false 则是重复点击,即两次点击时间太短. true 则可以进行点击
     */
    public static boolean isNotFastClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected taps leave lastTime alone: if a tap is accepted at 10000 ms, one at 11500 fails
        // (1500 < 2000) and one at 12100 passes.
        if (currentTime - lastTime < MIN_CLICK_TIME) {
            return false;
        }
        lastTime = currentTime;
        return true;
    }

    /**
     * 是否不是快速点击,判断是否可以进行点击事件.用于按钮防止重复点击
     * @return false 则是重复点击,即两次点击时间太短. true 则可以进行点击
     */
    public static boolean isNotFastClick(long MIN_CLICK_TIME1) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastTime < MIN_CLICK_TIME1) {
            return false;
        }
        lastTime = currentTime;
        return true;
    }
}
