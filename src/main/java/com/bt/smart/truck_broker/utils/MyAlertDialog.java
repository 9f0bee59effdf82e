package com.bt.smart.truck_broker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog of the older screens: a title, an optional message, cancel and confirm. Type
 * INPUT_TYPE (8) adds a password box, read with getEditTextContext. A button without a listener
 * closes the dialog.
 */
public class MyAlertDialog extends Dialog {

    public static final int INPUT_TYPE = 8;

    private final int mType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText = "确定";
    private String mCancelText = "取消";
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mConfirmButton;
    private TextView mCancelButton;
    private EditText mEditText;

    public interface OnSweetClickListener {
        void onClick(MyAlertDialog dialog);
    }

    public MyAlertDialog(Context context, int alertType) {
        super(context);
        mType = alertType;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mTitleView = text(18, "#333333");
        root.addView(mTitleView);
        mContentView = text(14, "#666666");
        mContentView.setPadding(0, dp(10), 0, 0);
        root.addView(mContentView);
        if (mType == INPUT_TYPE) {
            mEditText = new EditText(context);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            root.addView(mEditText);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);
        mCancelButton = text(15, "#9E9E9E");
        mCancelButton.setPadding(padding, dp(8), padding, dp(8));
        mCancelButton.setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(MyAlertDialog.this);
            } else {
                dismiss();
            }
        });
        buttons.addView(mCancelButton);
        mConfirmButton = text(15, "#18C349");
        mConfirmButton.setPadding(padding, dp(8), padding, dp(8));
        mConfirmButton.setOnClickListener(v -> {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(MyAlertDialog.this);
            } else {
                dismiss();
            }
        });
        buttons.addView(mConfirmButton);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        refresh();
    }

    private void refresh() {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(mTitleText);
        mTitleView.setVisibility(StringUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
        mContentView.setText(mContentText);
        mContentView.setVisibility(StringUtils.isEmpty(mContentText) ? View.GONE : View.VISIBLE);
        mConfirmButton.setText(mConfirmText);
        mCancelButton.setText(mCancelText);
        mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
    }

    public MyAlertDialog setTitleText(String text) {
        mTitleText = text;
        refresh();
        return this;
    }

    public MyAlertDialog setContentText(String text) {
        mContentText = text;
        refresh();
        return this;
    }

    public MyAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        refresh();
        return this;
    }

    public MyAlertDialog setCancelText(String text) {
        mCancelText = text;
        refresh();
        return this;
    }

    public MyAlertDialog showCancelButton(boolean show) {
        mShowCancel = show;
        refresh();
        return this;
    }

    public MyAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public MyAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * What was typed in the password box of an INPUT_TYPE dialog; "" for other types.
     */
    public String getEditTextContext() {
        return mEditText == null ? "" : mEditText.getText().toString().trim();
    }

    private TextView text(int sp, String color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
