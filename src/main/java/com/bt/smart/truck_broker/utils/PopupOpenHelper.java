package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up window of a layout, shown at a place on the screen of an anchor view. The screen fills
 * the pop-up's views in its ViewClickListener, which is called as soon as both the window and the
 * listener are there.
 */
public class PopupOpenHelper {

    private final Context mContext;
    private final View mAnchor;
    private final int mLayoutId;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private ViewClickListener mListener;

    public interface ViewClickListener {
        void onViewListener(PopupWindow window, View parentView);
    }

    public PopupOpenHelper(Context context, View anchor, int layoutId) {
        mContext = context;
        mAnchor = anchor;
        mLayoutId = layoutId;
    }

    /**
     * Shows the pop-up at x, y of the window; outsideTouchable lets a tap outside close it.
     */
    public void openPopupWindowWithView(boolean outsideTouchable, int x, int y) {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAtLocation(mAnchor, Gravity.TOP | Gravity.START, x, y);
        if (mListener != null) {
            mListener.onViewListener(mPopupWindow, mContentView);
        }
    }

    public void setOnPopupViewClick(ViewClickListener listener) {
        mListener = listener;
        if (mPopupWindow != null && listener != null) {
            listener.onViewListener(mPopupWindow, mContentView);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
