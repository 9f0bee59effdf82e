/*
 * ViewPager whose swipe paging can be switched off at run time. When it is off, both touch methods
 * return false, so drags neither start nor move a page.
 */
package com.bt.smart.truck_broker.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉左右滑动的ViewPager（关掉后只能点tab切换）
 */
public class CustomViewpager extends ViewPager {
    /**
     * Defaults to true, so the pager swipes normally until setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
