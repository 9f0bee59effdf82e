/*
 * Builds a numeric keypad in code as four horizontal rows of TextViews taken from the KEYS grid,
 * and forwards taps to one OnKeyPressListener. Digit keys call onNumber with their label, the
 * delete key calls onDelete, and the blank bottom-left cell has no click handler.
 * CustomKeyBoardUtil listens to it to collect a password.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘（输支付密码用）：1-9、0和删除键
 */
public class CustomKeyboardView extends LinearLayout {
    private static final String DELETE = "删除";
    /**
     * The empty string is a placeholder cell that keeps 0 in the middle column; the DELETE label
     * also identifies that key in the click handler.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private OnKeyPressListener onKeyPressListener;

    public CustomKeyboardView(Context context) {
        this(context, null);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        // Each key is 50dp tall, converted to pixels once for all rows.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            // final so the click listener below can capture the key label.
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 16 : 22);
                keyView.setTextColor(Color.parseColor("#333333"));
                // The placeholder cell is transparent and gets no listener, so the grey background
                // shows through and a tap on it does nothing.
                keyView.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps made before a listener is set are dropped.
                            if (onKeyPressListener == null) {
                                return;
                            }
                            // Keys are told apart by label, so changing DELETE changes both the
                            // text shown and this match.
                            if (DELETE.equals(key)) {
                                onKeyPressListener.onDelete();
                            } else {
                                onKeyPressListener.onNumber(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal columns; the 1px margins
                // leave gaps where the grey background forms grid lines.
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
            }
            // Rows fill the width and wrap to the 50dp key height.
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnKeyPressListener {
        void onNumber(String number);

        void onDelete();
    }

    public void setOnKeyPressListener(OnKeyPressListener onKeyPressListener) {
        this.onKeyPressListener = onKeyPressListener;
    }
}
