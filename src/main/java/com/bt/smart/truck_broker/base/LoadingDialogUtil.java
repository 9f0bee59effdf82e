/*
 * Builds its dialog in code on the first show and keeps it. Later shows change only the message
 * and the cancel settings, and a hide dismisses the dialog only while it is showing. The card's
 * sizes are given in dp and turned into pixels by dp().
 */
package com.bt.smart.truck_broker.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog of the base screens: a spinner with a message on a dark rounded card. Each
 * screen keeps one instance; showing again replaces the message.
 */
public class LoadingDialogUtil {

    /**
     * Built once, for the first activity passed in; later calls reuse it even when they pass
     * another activity.
     */
    private Dialog mLoadingDialog;
    /**
     * Set by buildContent, which runs before the first setText in showDialogForLoading.
     */
    private TextView mMessageView;

    public void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // A finishing activity cannot show a window, so the call is skipped.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(context);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(buildContent(context));
            Window window = mLoadingDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the rounded card visible, without
                // the dialog's default frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        mMessageView.setText(msg);
        mLoadingDialog.setCancelable(cancelable);
        // A touch outside never closes it; cancelable governs only the back key.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // When the dialog is already up, only the message and cancel settings change.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void cancelDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen's window is already gone
            }
        }
    }

    private LinearLayout buildContent(Activity context) {
        int padding = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(0, dp(context, 10), 0, 0);
        layout.addView(mMessageView);
        return layout;
    }

    private static int dp(Activity context, float value) {
        // Rounds to the nearest pixel. For example, 10 dp at density 1.75 gives 17.5 + 0.5 = 18.0,
        // so 18 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
