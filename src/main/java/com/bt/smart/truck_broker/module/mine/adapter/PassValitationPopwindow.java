/*
 * Builds and shows, all in its constructor, a bottom popup that asks for a numeric payment
 * password. The view tree is created in code, and the popup is shown at the bottom of parent as
 * soon as it is constructed, so parent must already be attached to a window. Typing the sixth
 * digit closes the popup and hands the digits to the callback; 取消 or an outside touch closes it
 * with no callback.
 */
package com.bt.smart.truck_broker.module.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 验证支付密码：从底部弹出，输满6位数字即回调密码并关闭
 */
public class PassValitationPopwindow extends PopupWindow {
    private static final int PASSWORD_LENGTH = 6;

    public interface OnInputNumberCodeCallback {
        void onSuccess(String mInputCode);
    }

    public PassValitationPopwindow(Activity context, View parent, final OnInputNumberCodeCallback callback) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels; e.g. at density 2.0 the padding and the input's top margin are 32px.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setTextSize(16);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // 与取消同宽的留白，让标题居中
        TextView space = new TextView(context);
        space.setText("取消");
        space.setTextSize(16);
        space.setVisibility(View.INVISIBLE);
        bar.addView(space);
        root.addView(bar);

        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six characters, so afterTextChanged sees a length of 6
        // at most and fires the callback when it reaches 6.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setTextSize(22);
        input.setHint("6位数字支付密码");
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = pad;
        root.addView(input, inputParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take the keyboard; the resize mode lets the keyboard push
        // the popup up instead of covering it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    // Copied to a String before dismiss so the callback gets a fixed value rather
                    // than the live Editable; with a null callback the popup just closes.
                    String code = s.toString();
                    dismiss();
                    if (callback != null) {
                        callback.onSuccess(code);
                    }
                }
            }
        });
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Focus is requested after showing, when the input is in a window.
        input.requestFocus();
    }
}
