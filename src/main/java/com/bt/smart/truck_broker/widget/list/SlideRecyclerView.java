/*
 * RecyclerView whose rows slide left to show a menu, which is the row's last child. A down event
 * picks the row under the finger and its menu width. A clearly sideways move is then intercepted,
 * and onTouchEvent moves the row with the finger. On release a Scroller starts, and computeScroll
 * plays it out until the row is fully open or closed. Touching another row closes the open one, so
 * only one row stays open.
 */
package com.bt.smart.truck_broker.widget.list;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单列表：行左滑露出行布局里最后一个子控件（如删除按钮），松手后按滑过的一半决定展开或收起
 */
public class SlideRecyclerView extends RecyclerView {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final Rect mTouchFrame = new Rect();

    /**
     * Row under the last down event; the row that slides and animates.
     */
    private ViewGroup mFlingView;
    /**
     * Set to 0 when the row has no menu child, which turns sliding off for that row.
     */
    private int mMenuWidth;
    private float mFirstX;
    private float mFirstY;
    private float mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstX = mLastX = x;
                mFirstY = y;
                // A running snap animation is stopped, and the row is left where the animation had
                // got to.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    if (mFlingView != null) {
                        mFlingView.scrollTo(mScroller.getCurrX(), 0);
                    }
                }
                ViewGroup touched = findItem((int) x, (int) y);
                // 按到了别的行，先收起已展开的那一行
                if (mFlingView != null && mFlingView != touched && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = touched;
                mMenuWidth = 0;
                // A row with a single child has no menu; the last child's width is how far the row
                // may open.
                if (mFlingView != null && mFlingView.getChildCount() > 1) {
                    mMenuWidth = mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mFirstX;
                float dy = y - mFirstY;
                // Intercepts only after the finger passes the touch slop and moves more sideways
                // than up or down, so vertical list scrolling still works.
                if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsSlide = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSlide && mFlingView != null) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // On the first move mLastX still holds the down position, so that step
                    // includes the distance travelled before interception.
                    int scrollX = (int) (mFlingView.getScrollX() + mLastX - x);
                    // Keeps the offset between 0 (closed) and the menu width (open).
                    mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                    mLastX = x;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int current = mFlingView.getScrollX();
                    // Snaps to whichever end the half-way mark favours: with a 200 px menu, 120
                    // opens to 200 and 90 closes to 0.
                    int target = current >= mMenuWidth / 2 ? mMenuWidth : 0;
                    mScroller.startScroll(current, 0, target - current, 0);
                    invalidate();
                    mIsSlide = false;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // Advances the snap animation by one frame and redraws until the Scroller finishes.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    private ViewGroup findItem(int x, int y) {
        // Walks the children from last to first, so the topmost drawn row wins; hit rects are in
        // this view's coordinates, the same as the event's x and y.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof ViewGroup) {
                child.getHitRect(mTouchFrame);
                if (mTouchFrame.contains(x, y)) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }
}
