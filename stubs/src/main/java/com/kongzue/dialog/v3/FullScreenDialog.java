// Stand-in for the Kongzue DialogV3 library's FullScreenDialog: a layout shown over the whole screen under a bar
// with a cancel button, a title and an OK button.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Stacks a bar (cancel text, a title taking the spare width, OK text) above the inflated layout,
 * binds the view before show, then stretches the window to fill the screen. A tap on either button
 * closes the dialog unless its listener returns true, and with no listener it just closes.
 * setCancelButton(String) only sets the label, setCancelButton(listener) only sets the listener,
 * and buttons start with no text.
 */
public class FullScreenDialog extends BaseDialog {

    private TextView cancelButton;
    private TextView titleView;
    private TextView okButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private FullScreenDialog() {
    }

    public static FullScreenDialog show(Context context, int layoutResId, OnBindView onBindView) {
        final FullScreenDialog fullScreenDialog = new FullScreenDialog();
        int pad = dp(context, 12);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        fullScreenDialog.cancelButton = barText(context, pad);
        fullScreenDialog.titleView = barText(context, pad);
        fullScreenDialog.titleView.setGravity(Gravity.CENTER);
        fullScreenDialog.okButton = barText(context, pad);
        bar.addView(fullScreenDialog.cancelButton);
        bar.addView(fullScreenDialog.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullScreenDialog.okButton);

        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        fullScreenDialog.dialog = dialog;

        fullScreenDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.click(fullScreenDialog.onCancelButtonClickListener, v);
            }
        });
        fullScreenDialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.click(fullScreenDialog.onOkButtonClickListener, v);
            }
        });
        if (onBindView != null) {
            onBindView.onBind(fullScreenDialog, view);
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return fullScreenDialog;
    }

    private static TextView barText(Context context, int pad) {
        TextView textView = new TextView(context);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(16);
        return textView;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public FullScreenDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okButton.setText(text);
        onOkButtonClickListener = listener;
        return this;
    }

    public FullScreenDialog setCancelButton(String text) {
        cancelButton.setText(text);
        return this;
    }

    public FullScreenDialog setCancelButton(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View v);
    }
}
