/*
 * Drives a six-digit payment password entry. The constructor fills the given LinearLayout with six
 * boxes and hooks into the CustomKeyboardView key callbacks. Digits are appended to a private
 * StringBuilder, and each change redraws the boxes as dots. The sixth digit hides the keyboard and
 * passes the full string to OnInputFinishListener. Tapping the input row shows the keyboard again,
 * and clearTextView empties the buffer.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入：点输入框弹出数字键盘，输入框里显示6个格子，输满6位回调密码并收起键盘
 */
public class CustomKeyBoardUtil {
    private static final int PASSWORD_LENGTH = 6;

    private final CustomKeyboardView keyboardView;
    private final OnInputFinishListener listener;
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * This is the only record of the typed digits, since the boxes show only dots; it never grows
     * beyond PASSWORD_LENGTH.
     */
    private final StringBuilder password = new StringBuilder();

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    public CustomKeyBoardUtil(Activity activity, LinearLayout inputLayout, CustomKeyboardView keyboardView,
                              OnInputFinishListener listener) {
        this.keyboardView = keyboardView;
        this.listener = listener;
        // 44dp converted to pixels for this screen; it is the side of each square box and, via
        // size / 10, its left and right margins.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                activity.getResources().getDisplayMetrics());
        // Clearing first means any views declared inside the layout are replaced by the six boxes.
        inputLayout.removeAllViews();
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        inputLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(activity);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#F5F5F5"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // At 132 px, which is 44dp on a 3x screen, each box gets 13 px on the left and right.
            params.setMargins(size / 10, 0, size / 10, 0);
            inputLayout.addView(box, params);
            boxes[i] = box;
        }
        // Only reopens the keyboard; the typed digits are kept.
        inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomKeyBoardUtil.this.keyboardView.setVisibility(View.VISIBLE);
            }
        });
        keyboardView.setOnKeyPressListener(new CustomKeyboardView.OnKeyPressListener() {
            @Override
            public void onNumber(String number) {
                // Digits are ignored once six are entered, so taps after completion cannot extend
                // the password or fire the callback again.
                if (password.length() >= PASSWORD_LENGTH) {
                    return;
                }
                password.append(number);
                refresh();
                // Fires only on reaching exactly six, so the listener is called once per complete
                // entry; the buffer is not cleared, so a new entry needs clearTextView or deletes.
                if (password.length() == PASSWORD_LENGTH) {
                    CustomKeyBoardUtil.this.keyboardView.setVisibility(View.GONE);
                    if (CustomKeyBoardUtil.this.listener != null) {
                        CustomKeyBoardUtil.this.listener.onInputFinish(password.toString());
                    }
                }
            }

            @Override
            public void onDelete() {
                // Delete on an empty buffer does nothing.
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    refresh();
                }
            }
        });
    }

    /**
     * 清空已输入的密码
     */
    public void clearTextView() {
        // setLength(0) empties the buffer in place, and refresh then blanks all six boxes; the
        // keyboard visibility is left as it is.
        password.setLength(0);
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Box i shows a dot when i is below the typed length; for example, three digits fill
            // boxes 0 to 2.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
