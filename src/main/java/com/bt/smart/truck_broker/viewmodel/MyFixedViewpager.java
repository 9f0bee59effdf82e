/*
 * A ViewPagerFixed whose swiping can be switched off with setCanScroll; while it is off, both
 * touch overrides return false without calling the pager, so it neither intercepts nor pages.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;

/**
 * 可以关掉左右滑动的ViewPager，并吞掉多点缩放时ViewPager自己抛出的越界异常（见ViewPagerFixed）
 */
public class MyFixedViewpager extends ViewPagerFixed {
    private boolean canScroll = true;

    public MyFixedViewpager(Context context) {
        super(context);
    }

    public MyFixedViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so with canScroll false the pager never sees the event and the
        // children keep it.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
