/*
 * Builds a fixed 40dp bottom row with a spinner and a hint text, and shows one of four states. It
 * is hidden when idle, shows the spinner and text while loading, and shows the text alone at the
 * end of the data or after a network error. setState is the only place the child views change.
 * getState reports the last value set, so callers can check whether a load is already running.
 */
package com.bt.smart.truck_broker.widget.refreshlibrary.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * @describe 类的描述:列表底部的加载更多：正常时隐藏，加载中、没有更多、网络错误各显示一句提示
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal/**正常*/, TheEnd/**加载到最底了*/, Loading/**加载中..*/, NetWorkError/**网络异常*/
    }

    private State mState = State.Normal;
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 40dp converted to pixels for the current screen. At density 2 this is 80px, which makes
        // the spinner 40px square and the text margin 20px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        // 作为RecyclerView的一行，宽度铺满
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        int size = height / 2;
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = size / 2;
        addView(mTextView, textParams);
        // Starts hidden, so the footer takes no space until a load begins.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    /**
     * 设置状态
     */
    public void setState(State status) {
        mState = status;
        switch (status) {
            case Normal:
                // GONE rather than INVISIBLE, so the idle row takes no height in the list.
                setVisibility(GONE);
                break;
            case Loading:
                setVisibility(VISIBLE);
                // Shown again here because the end and error states hide it.
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText("正在加载...");
                break;
            case TheEnd:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText("没有更多了");
                break;
            case NetWorkError:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText("网络不给力，点击重试");
                break;
            default:
                break;
        }
    }
}
