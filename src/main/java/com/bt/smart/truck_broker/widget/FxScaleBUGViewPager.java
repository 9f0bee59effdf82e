/*
 * Adds nothing to ViewPagerFixed beyond its two constructors, so it catches
 * IllegalArgumentException in touch handling in the same way, under another class name.
 */
package com.bt.smart.truck_broker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;

/**
 * 看大图的ViewPager：修掉双指缩放图片时ViewPager抛pointerIndex out of range的bug（同ViewPagerFixed）
 */
public class FxScaleBUGViewPager extends ViewPagerFixed {

    public FxScaleBUGViewPager(Context context) {
        super(context);
    }

    public FxScaleBUGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
