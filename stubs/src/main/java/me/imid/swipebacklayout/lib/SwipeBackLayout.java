// Stand-in for SwipeBackLayout: swipe-back for an activity. A drag that starts at the tracked screen edge moves the
// screen's content with the finger; let go past a third of the width and the activity finishes, else it slides back.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    private final Activity mActivity;
    private final int mTouchSlop;
    private final float mEdgeSize;
    private int mEdgeFlags = EDGE_LEFT;
    private boolean mEnabled = true;
    private boolean mCandidate;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Activity activity) {
        mActivity = activity;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mEdgeSize = 20 * activity.getResources().getDisplayMetrics().density;
    }

    /** Which edges start a swipe back (EDGE_LEFT). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enabled) {
        mEnabled = enabled;
    }

    private View content() {
        View decor = mActivity.getWindow().getDecorView();
        return decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0 ? ((ViewGroup) decor).getChildAt(0) : decor;
    }

    /**
     * Follows the activity's touches.
     *
     * @return true when the touch belongs to a swipe back and is not to be passed on
     */
    public boolean onTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCandidate = mEnabled && (mEdgeFlags & EDGE_LEFT) != 0 && ev.getX() <= mEdgeSize;
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mCandidate && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mActivity.getWindow().superDispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    content().setTranslationX(Math.max(0, dx));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = mDragging;
                mCandidate = false;
                mDragging = false;
                if (dragging) {
                    View content = content();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > content.getWidth() / 3f) {
                        mActivity.finish();
                    } else {
                        content.animate().translationX(0).setDuration(200).start();
                    }
                }
                return dragging;
            default:
                return mDragging;
        }
    }
}
