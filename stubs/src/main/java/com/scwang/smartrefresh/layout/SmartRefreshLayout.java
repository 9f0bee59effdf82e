// Stand-in for SmartRefreshLayout: a layout around one content view (its first child). Pulling the content down
// from its top refreshes, pulling it up at its end loads more; the listeners are told, and the content springs
// back when finishRefresh/finishLoadMore is called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * No header or footer view is drawn, unlike the real layout: the content itself follows half the
 * finger's travel, capped at twice the 60 dp trigger, and is held at the trigger while refreshing.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    private int mDragging; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
        mEnableFooterTranslationContent = enabled;
    }

    /** Starts a refresh as if the user had pulled: the refresh listener is told at once. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        // Unlike the real layout, which first animates its header open, nothing moves here; the
        // content stays put until the listener finishes.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        springBack();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        springBack();
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void springBack() {
        View content = content();
        if (content != null && !mRefreshing && !mLoading) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    private boolean canPullDown(View content) {
        return mEnableRefresh && !mRefreshing && !mLoading && !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        if (!mEnableLoadMore || mRefreshing || mLoading || content.canScrollVertically(1)) {
            return false;
        }
        // A content that fits on screen can scroll neither way.
        return mEnableLoadMoreWhenContentNotFull || content.canScrollVertically(-1);
    }

    /** Decides, once the finger has moved past the touch slop, whether this is a pull down or a pull up. */
    private void decideDrag(View content, float dy) {
        if (mDragging != 0) {
            return;
        }
        if (dy > mTouchSlop && canPullDown(content)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && canPullUp(content)) {
            mDragging = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            decideDrag(content, ev.getY() - mDownY);
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                decideDrag(content, ev.getY() - mDownY);
                if (mDragging > 0) {
                    content.setTranslationY(Math.max(0, Math.min(offset, mTrigger * 2)));
                } else if (mDragging < 0 && mEnableFooterTranslationContent) {
                    content.setTranslationY(Math.min(0, Math.max(offset, -mTrigger * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int dragging = mDragging;
                mDragging = 0;
                if (dragging > 0 && offset >= mTrigger) {
                    content.setTranslationY(mTrigger);
                    startRefresh();
                } else if (dragging < 0 && -offset >= mTrigger) {
                    // The content stays where the finger left it until finishLoadMore springs it
                    // back; no footer is shown, unlike the real layout.
                    startLoadMore();
                } else {
                    springBack();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                springBack();
                return true;
            default:
                return true;
        }
    }
}
