/*
 * Swaps a content view for a generated empty-state box. showDynamicBox first undoes any earlier
 * swap, builds a vertical box of picture, grey message and optional green action text, inserts the
 * box next to the view in the same parent, and hides the view. Both views are kept in fields so
 * that hideDynamicBox can remove the box and make the content visible again. One instance tracks
 * one swap at a time.
 */
package com.bt.smart.truck_broker.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts an empty-state box (picture, message, optional action button) in the place of a content
 * view, and puts the content view back on hideDynamicBox.
 */
public class NoDataViewUtil {

    private View mContentView;
    private View mBoxView;

    public void showDynamicBox(Activity activity, View view, int img, String message) {
        showDynamicBox(activity, view, img, message, null, null);
    }

    public void showDynamicBox(Activity activity, View view, int img, String message, String bottomStr,
                               View.OnClickListener onClickListener) {
        // Undoing the earlier swap first means a helper never leaves two boxes behind, and any
        // content view it hid before is made visible again.
        hideDynamicBox();
        // Without a ViewGroup parent there is no place to insert the box, so nothing is shown and
        // the content view stays visible.
        if (activity == null || view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(activity);
        if (img != 0) {
            imageView.setImageResource(img);
        }
        box.addView(imageView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(activity, 12), 0, 0);
        box.addView(messageView);
        if (!StringUtils.isEmpty(bottomStr)) {
            TextView button = new TextView(activity);
            button.setText(bottomStr);
            button.setTextColor(Color.parseColor("#18C349"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = dp(activity, 10);
            button.setPadding(padding * 2, padding, padding * 2, padding);
            button.setOnClickListener(onClickListener);
            box.addView(button);
        }
        int index = parent.indexOfChild(view);
        // Inserting at index + 1 with the content view's own layout params lets the box take the
        // content's slot while the content is GONE. For example, a view at index 2 gets the box at
        // index 3.
        parent.addView(box, index + 1, view.getLayoutParams());
        view.setVisibility(View.GONE);
        mContentView = view;
        mBoxView = box;
    }

    public void hideDynamicBox() {
        if (mBoxView != null && mBoxView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBoxView.getParent()).removeView(mBoxView);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
        mBoxView = null;
        mContentView = null;
    }

    private static int dp(Activity activity, float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 12 dp at density
        // 3.0 gives 36.5, which is cast to 36.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
