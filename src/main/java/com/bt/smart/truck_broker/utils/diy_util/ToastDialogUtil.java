/*
 * Builds and shows a simple white dialog in code from settings kept on one shared instance. A
 * caller sets the context, which clears the last title, content, button flags and listeners,
 * chains the setters, then calls show(). show() first dismisses any dialog this instance still has
 * open, then lays out an optional title, optional content and a row of up to two equally wide
 * buttons, each calling its listener with this instance and the clicked view. The dialog stays
 * open after a click unless the listener calls dismiss(). Because settings live on the singleton,
 * each use has to start with setContext or it reuses what the last caller left.
 */
package com.bt.smart.truck_broker.utils.diy_util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容，可选的取消、确认按钮
 */
public class ToastDialogUtil {
    /**
     * 普通样式：标题、内容居中，按钮在下方并排
     */
    public static final int NORMOL_STYLE = 0;

    private static ToastDialogUtil instance;

    private Context context;
    private int styleType = NORMOL_STYLE;
    private String title;
    private String cont;
    private boolean showCancel;
    private String cancelText;
    private ViewOnclickListener cancelListener;
    private boolean showSure;
    private String sureText;
    private ViewOnclickListener sureListener;
    /**
     * The dialog this instance has on screen, if any; replaced on each show() and cleared by
     * dismiss().
     */
    private Dialog dialog;

    public static synchronized ToastDialogUtil getInstance() {
        if (instance == null) {
            instance = new ToastDialogUtil();
        }
        return instance;
    }

    /**
     * Gets the utility itself so a handler can call dismiss(), plus the clicked button view.
     */
    public interface ViewOnclickListener {
        void onclick(ToastDialogUtil dialog, View view);
    }

    /**
     * 换了页面就清掉上一次的设置
     */
    public ToastDialogUtil setContext(Context context) {
        this.context = context;
        title = null;
        cont = null;
        showCancel = false;
        showSure = false;
        cancelListener = null;
        sureListener = null;
        return this;
    }

    public ToastDialogUtil useStyleType(int styleType) {
        this.styleType = styleType;
        return this;
    }

    public ToastDialogUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToastDialogUtil setCont(String cont) {
        this.cont = cont;
        return this;
    }

    /**
     * Text and listener are stored even when show is false; a null listener leaves the button
     * visible but doing nothing on click.
     */
    public ToastDialogUtil showCancelView(boolean show, String text, ViewOnclickListener listener) {
        showCancel = show;
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public ToastDialogUtil showSureView(boolean show, String text, ViewOnclickListener listener) {
        showSure = show;
        sureText = text;
        sureListener = listener;
        return this;
    }

    public void show() {
        // Closing the previous dialog first keeps at most one dialog per instance on screen.
        dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        // A null title or content leaves that view out; an empty string still adds an empty view.
        if (title != null) {
            root.addView(text(title, 17, Color.parseColor("#333333")));
        }
        if (cont != null) {
            TextView content = text(cont, 15, Color.parseColor("#666666"));
            content.setPadding(0, pad, 0, pad);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        if (showCancel) {
            // Width 0 with weight 1 splits the row evenly: two buttons get half each, a single
            // button the full width.
            buttons.addView(button(cancelText, Color.parseColor("#999999"), cancelListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (showSure) {
            buttons.addView(button(sureText, Color.parseColor("#3F7CF7"), sureListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the white root visible instead of the
        // default dialog background.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        // With no open dialog nothing is dismissed; the field is cleared either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * A centered TextView with 12dp vertical padding acts as the button; the listener is captured
     * when show() builds it, so setter calls made later do not change an open dialog's buttons.
     */
    private TextView button(String label, int color, final ViewOnclickListener listener) {
        TextView button = text(label, 16, color);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(ToastDialogUtil.this, v);
                }
            }
        });
        return button;
    }
}
