/*
 * Makes a single-line text view scroll its text as a marquee, running by default without a limit.
 * The marquee runs even without real focus, because the view always reports itself focused.
 */
package com.bt.smart.truck_broker.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    //设置跑动次数 默认-1 一直跑动
    private int marqueeNum = -1;

    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    /**
     * 设置跑马灯执行次数
     *
     * @param marqueeNum 次数
     */
    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
        // The Android marquee repeat limit treats -1 as repeating forever, so the default field
        // value keeps it scrolling.
        setMarqueeRepeatLimit(marqueeNum);
    }

    /**
     * 设置TextView属性不许改变
     */
    private void setAttr() {
        // Marquee scrolling works only with MARQUEE ellipsizing on a single line, so every
        // constructor applies both.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum);//不断跑动
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        // Returning true lets the marquee start and keep running whether or not the view holds
        // input focus.
        return true;
    }

}
