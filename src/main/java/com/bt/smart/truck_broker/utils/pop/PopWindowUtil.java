/*
 * Builds and shows PopupWindow dialogs for an activity: centered confirm/cancel prompts from fixed
 * layouts, centered windows around a caller-supplied view, a full-width sheet at the bottom, and a
 * full-width banner at the top that closes itself after seven seconds. Every show method except
 * showTopWindow calls BaseActivitys.setDarkWindow(true) just before showAtLocation and clears it
 * in a dismiss listener, so the context passed in must be a BaseActivitys or the cast throws
 * ClassCastException. Each method stores its new window in one of the instance fields, and the
 * button handlers read that field when clicked. Callers get a fresh instance from getInstance and
 * receive the shown window back, except from the two void methods.
 */
package com.bt.smart.truck_broker.utils.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.utils.StringUtils;

/**
 * PopWindow 工具类
 * 注:如果页面上想在 PopWindow 窗口之后显示窗口背景变成半透明操作则在 base 页面调用 setDarkWindow()方法
 */
public class PopWindowUtil {

    /**
     * Holds the window from the methods that inflate their own layout (message, certification,
     * call and title/info prompts). Each of those overwrites it, and their click lambdas read it
     * at click time, so they act on whichever window was stored here last.
     */
    private PopupWindow popupWindow ;
    /**
     * Holds the most recent sheet created by showBottomWindow, which is also returned to the
     * caller.
     */
    private PopupWindow bottomWindow;
    /**
     * Holds the banner from showTopWindow; the delayed runnable reads this field when it fires,
     * not when it is posted.
     */
    private PopupWindow topWindow;
    /**
     * Created by showTopWindow on the calling thread to schedule the banner's automatic dismissal.
     */
    private Handler handler;
    /**
     * Shared by every method that wraps a caller-supplied view, including the notification and
     * welcome windows, so the lambdas in each act on the latest window stored here.
     */
    private PopupWindow popupCustomWindow;

    /**
     * Private, so instances come only from getInstance.
     */
    private PopWindowUtil(){

    }


    /**
     * Returns a new object on every call rather than a shared one, so windows held in one caller's
     * fields are not visible through another caller's instance.
     */
    public static PopWindowUtil getInstance() {
        return new PopWindowUtil();
    }

    /**
     * 弹出 Popupwindow
     *
     * @param context
     * @param message
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindow(Context context, String message, OnCountersignListener onCountersignListener) {
        // Inflated with a null parent, so no parent applies the root's layout params; the popup's
        // size comes from the constructor below instead.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view, null);
        // Width is 77% of the screen width in pixels, truncated by the cast: on a 1080-px-wide
        // screen 1080 * 0.77 = 831.6, giving 831. Height wraps the content, and the last argument
        // makes the window focusable.
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background is drawn.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The window is not informed of touches outside its bounds; the buttons are the intended
        // way to close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Repeats the focusable flag already given to the constructor, so the popup can take focus
        // and key input from the activity.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        // pop_tv_message, pop_tv_cancle and pop_tv_ok must all exist in item_pop_defult_view;
        // findViewById returns null otherwise and the setter calls on them throw
        // NullPointerException.
        TextView tv_message = popView.findViewById(R.id.pop_tv_message);
        tv_message.setText(message);

        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        // Cancel only dismisses and does not notify the listener; the dismiss listener below still
        // clears the dim.
        tv_cancel.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        // Confirm calls the callback first, while the window is still showing, then dismisses it.
        // The listener is not null-checked, so a null listener throws on the first confirm tap.
        tv_ok.setOnClickListener((v) -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });
        // Runs for every dismissal, whatever caused it: it waits 200 ms on the thread that called
        // dismiss, then clears the dim. An interruption is printed and the dim is still cleared.
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        // The dim is switched on immediately before showing; Gravity.CENTER with offsets 0 and 0
        // centers the window on the screen.
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        // Returned so the caller can keep a handle on the window; it is the same object now held
        // in popupWindow.
        return popupWindow;
    }
    /**
     * 弹出 Popupwindow 带进入动画
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowTrue(Context context, View popView) {
        // Wraps the caller's view instead of inflating one, with the same 77% width as the message
        // prompts.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        // Turns off the focusable flag passed to the constructor, so the window does not take key
        // focus. This is the only setting that differs from showPopupWindow(Context, View).
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        // No buttons are wired here, so the caller's view needs its own control that dismisses the
        // returned window; only that dismissal clears the dim.
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }
    /**
     * 弹出 Popupwindow 自定义弹窗
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindow(Context context, View popView) {
        // Same setup as showPopupWindowTrue, except the window stays focusable, which lets an
        // input field inside the caller's view receive the soft keyboard.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        // Shown centered after the dim is set; the returned window is the one now held in
        // popupCustomWindow.
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }
    /**
     * 弹出 Popupwindow 自定义弹窗(只输入框弹窗 )
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowInPut(Context context, View popView) {
        // Same focusable, centered setup as showPopupWindow(Context, View), plus soft-input
        // settings for a view that holds an input field.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        //解决软键盘处理
        popupCustomWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The soft-input calls run before showAtLocation, so the mode is part of the window
        // parameters when the window is added; SOFT_INPUT_ADJUST_RESIZE asks the window to resize
        // when the keyboard opens.
        popupCustomWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }
    /**
     * 弹出 Popupwindow 自定义弹窗 有输入框的情况
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowEdit(Context context, View popView) {
        // Configured the same way as showPopupWindow(Context, View): focusable, centered, 77%
        // wide, with the dim cleared on dismiss.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);

        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }
    /**
     * 弹出 Popupwindow 自定义弹窗
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowNoTouch(Context context, View popView) {
        // Same configuration as showPopupWindowTrue; because it is not focusable, an input field
        // in the caller's view cannot bring up the soft keyboard.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }


    /**
     * 弹出 Popupwindow 自定义弹窗 退出登录模块专用
     *
     * @param context
     * @param popView
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowNoTouchLoginOut(Context context, View popView) {
        // Configured exactly like showPopupWindowNoTouch: 77% wide, centered, not focusable, with
        // the dim cleared 200 ms after dismissal.
        popupCustomWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置透明背景
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        popupCustomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }
    /**
     * 弹出证件核实  Popupwindow 自定义弹窗
     *
     * @param context
     * @param message
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowCertification(Context context, String message, String countersign, OnCountersignListener onCountersignListener) {
        // Has its own layout but uses the same view ids as the message prompt, plus a
        // caller-supplied label for the confirm button.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_certification, null);
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tv_message = popView.findViewById(R.id.pop_tv_message);
        tv_message.setText(message);
        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        // countersign replaces the confirm button's label as given. The label is set before the
        // click listener, and it is not checked for empty.
        tv_ok.setText(countersign);

        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });

        // Same confirm order as the message prompt: callback, then dismiss, which triggers the
        // undim.
        tv_ok.setOnClickListener((View v) -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });
        ((BaseActivitys) context).setDarkWindow(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 弹出 Popupwindow
     *
     * @param context
     * @param message
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowUploadZhImg(Context context, String message, OnCountersignListener onCountersignListener) {
        // A single-button variant of showPopupWindow(Context, String, listener) that uses the same
        // layout but hides cancel.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view, null);
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tv_message = popView.findViewById(R.id.pop_tv_message);
        tv_message.setText(message);

        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space and confirm is
        // the only button left.
        tv_cancel.setVisibility(View.GONE);
        // Confirm gets a fixed label here, which overrides the text in the layout.
        tv_ok.setText("知道了");
        // Confirming is the only in-window way to close this prompt, so the callback runs on every
        // close made from the button.
        tv_ok.setOnClickListener((v) -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 底部 Popupwindow
     *
     * @param context
     * @param contentView
     */
    public PopupWindow showBottomWindow(Context context, View contentView) {
        // FILL_PARENT has the same value as MATCH_PARENT, so the sheet spans the full width; its
        // height wraps the content view.
        bottomWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The bottom animation style only takes effect when the window is shown, so setting it
        // before the other setters does not change anything.
        bottomWindow.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        bottomWindow.setBackgroundDrawable(new ColorDrawable(0));
        bottomWindow.setOutsideTouchable(false);
        bottomWindow.setTouchable(true);
        bottomWindow.setFocusable(true);
        bottomWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });
        ((BaseActivitys) context).setDarkWindow(true);
        // BOTTOM | CENTER_HORIZONTAL pins the sheet to the bottom edge, and with full width it
        // runs edge to edge.
        bottomWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return bottomWindow;

    }

    /**
     * 顶部Popupwindow
     *
     * @param context
     * @param contentView
     */
    public PopupWindow showTopWindow(Context context, View contentView) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. Each call replaces the field with a new Handler.
        handler = new Handler();
        topWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        topWindow.setAnimationStyle(R.style.Animation_Top_Dialog);
        topWindow.setBackgroundDrawable(new ColorDrawable(0));
        topWindow.setOutsideTouchable(false);
        topWindow.setTouchable(true);
        // Not focusable, so the activity underneath keeps key focus while the banner shows.
        topWindow.setFocusable(false);
        // Unlike the other windows, the banner never touches the dim; this listener only waits 200
        // ms.
        topWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        });
        // 7秒后自动消失
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 7000 ms (1000 * 7) after posting and reads topWindow at that moment. If
                // the banner is already closed, PopupWindow.dismiss returns without effect because
                // the window is not showing.
                topWindow.dismiss();
            }
        }, 1000 * 7);

        // The timer is posted before showAtLocation, so the seven seconds start counting just
        // before the banner appears.
        topWindow.showAtLocation(contentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        return topWindow;
    }

    /**
     * 弹出 Popupwindow
     *
     * @param context
     * @param message
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupCallWindowNetWork(Context context, String message, OnCountersignListener onCountersignListener) {
        // Same flow as showPopupWindow(Context, String, listener) but inflates the network-call
        // layout, which must provide pop_tv_message, pop_tv_cancle and pop_tv_ok.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_call_net_work, null);
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tv_message = popView.findViewById(R.id.pop_tv_message);
        tv_message.setText(message);

        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        tv_ok.setOnClickListener((v) -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 弹出 Popupwindow Call
     *
     * @param context
     * @param message
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupCallWindow(Context context, String message, OnCountersignListener onCountersignListener) {
        // Same flow again with the call layout: cancel only closes, confirm runs the callback and
        // then closes, and either path clears the dim after 200 ms.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_call, null);
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tv_message = popView.findViewById(R.id.pop_tv_message);
        tv_message.setText(message);

        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        tv_ok.setOnClickListener((v) -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 弹出 Popupwindow 自定义弹窗带有标题 内容 按钮 (内容可以居左、居中展示)
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowTitleInfoLeftRight(Context context, String title, String info, String order,
                                                         String inCancelText, String inCancelColor,
                                                         String inOkText, String inOkColor,
                                                         int status, int textSize, OnPopupWindowTitleInfoLeftRightCountersignListener onPopupWindowTitleInfoLeftRightCountersignListener) {
        // This layout has its own ids for title, info and both buttons; all four must be present
        // or the setters below throw.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_title_info_left_right, null);
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tvTitle = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_title);
        TextView tv_info = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_info);
        TextView tv_cancel = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_cancel);
        TextView tv_ok = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_ok);

        tvTitle.setText(title);
        tv_info.setText(info);
        // The int is passed to TextView.setTextSize(float), which reads it as sp, so 16 gives 16sp
        // info text.
        tv_info.setTextSize(textSize);
        // order picks the info alignment: "L" gives START, "C" gives CENTER, and any other value
        // leaves the layout's gravity. A null order also leaves it unchanged, because equals is
        // called on the literal and returns false for null.
        if ("L".equals(order)) {
            tv_info.setGravity(Gravity.START);
        }
        if ("C".equals(order)) {
            tv_info.setGravity(Gravity.CENTER);
        }

        // Cancel text and color are only overridden when StringUtils.isEmpty reports them
        // non-empty; otherwise the layout defaults stay.
        if (!StringUtils.isEmpty(inCancelText)) {
            tv_cancel.setText(inCancelText);
        }
        if (!StringUtils.isEmpty(inCancelColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse. The throw happens before the
            // dim is set or the window is shown.
            tv_cancel.setTextColor(Color.parseColor(inCancelColor));
        }

        // 取消按钮 事件处理
        tv_cancel.setOnClickListener((v) -> {
            // status 1 swaps the callbacks: with status 1 a cancel tap calls countersign, while
            // any other value, such as 0 or 2, calls cancelersign. The ok handler below mirrors
            // this.
            switch (status) {
                case 1:
                    onPopupWindowTitleInfoLeftRightCountersignListener.countersign(popupWindow);
                    popupWindow.dismiss();
                    break;
                default:
                    onPopupWindowTitleInfoLeftRightCountersignListener.cancelersign(popupWindow);
                    popupWindow.dismiss();
                    break;
            }


        });


        if (!StringUtils.isEmpty(inOkText)) {
            tv_ok.setText(inOkText);
        }
        if (!StringUtils.isEmpty(inOkColor)) {
            tv_ok.setTextColor(Color.parseColor(inOkColor));
        }

        // Mirror of the cancel handler: with status 1 an ok tap goes to cancelersign, and with
        // every other status it goes to countersign. Both paths pass the popupWindow field and
        // then dismiss it.
        tv_ok.setOnClickListener((v) -> {
            switch (status) {
                case 1:

                    onPopupWindowTitleInfoLeftRightCountersignListener.cancelersign(popupWindow);
                    popupWindow.dismiss();
                    break;
                default:
                    onPopupWindowTitleInfoLeftRightCountersignListener.countersign(popupWindow);
                    popupWindow.dismiss();
                    break;
            }

        });
        // Every route to dismissal ends here: a 200 ms wait, then the dim is cleared.
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });
        ((BaseActivitys) context).setDarkWindow(true);
        // The dim goes on first, then the window is centered; the returned window is the one both
        // button handlers read.
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }
    /**
     * 弹出 Popupwindow 自定义弹窗带有标题 内容 按钮 (内容可以居左、居中展示)
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowTitleInfoLeftRightUploadImg(Context context, String title, String info, String order,
                                                                  String inCancelText, String inCancelColor,
                                                                  String inOkText, String inOkColor,
                                                                  int status, int textSize, OnPopupWindowTitleInfoLeftRightCountersignListener onPopupWindowTitleInfoLeftRightCountersignListener) {
        // Behaves like showPopupWindowTitleInfoLeftRight, but uses the image-upload layout, which
        // reuses the same view ids, and a narrower window.
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_title_info_left_right_img_upload, null);
        // Uses 0.70 of the screen width instead of 0.77, which is about 756 px on a 1080-px screen
        // once the cast truncates.
        popupWindow = new PopupWindow(popView, (int) (getDisplayWith(context) * 0.70), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);// 设置动画
        TextView tv_title = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_title);
        TextView tv_info = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_info);
        TextView tv_cancel = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_cancel);
        TextView tv_ok = popView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_ok);

        tv_title.setText(title);
        tv_info.setText(info);
        tv_info.setTextSize(textSize);
        if ("L".equals(order)) {
            tv_info.setGravity(Gravity.START);
        }
        if ("C".equals(order)) {
            tv_info.setGravity(Gravity.CENTER);
        }

        if (!StringUtils.isEmpty(inCancelText)) {
            tv_cancel.setText(inCancelText);
        }
        if (!StringUtils.isEmpty(inCancelColor)) {
            tv_cancel.setTextColor(Color.parseColor(inCancelColor));
        }

        // 取消按钮 事件处理
        tv_cancel.setOnClickListener((v) -> {
            // Same status swap as in the other title/info window: with status 1 a cancel tap goes
            // to countersign, and with any other status it goes to cancelersign.
            switch (status) {
                case 1:
                    onPopupWindowTitleInfoLeftRightCountersignListener.countersign(popupWindow);
                    popupWindow.dismiss();
                    break;
                default:
                    onPopupWindowTitleInfoLeftRightCountersignListener.cancelersign(popupWindow);
                    popupWindow.dismiss();
                    break;
            }


        });


        if (!StringUtils.isEmpty(inOkText)) {
            tv_ok.setText(inOkText);
        }
        if (!StringUtils.isEmpty(inOkColor)) {
            tv_ok.setTextColor(Color.parseColor(inOkColor));
        }

        // With status 1 an ok tap reports cancelersign; every other status reports countersign,
        // and both then dismiss.
        tv_ok.setOnClickListener((v) -> {
            switch (status) {
                case 1:

                    onPopupWindowTitleInfoLeftRightCountersignListener.cancelersign(popupWindow);
                    popupWindow.dismiss();
                    break;
                default:
                    onPopupWindowTitleInfoLeftRightCountersignListener.countersign(popupWindow);
                    popupWindow.dismiss();
                    break;
            }

        });
        popupWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivitys) context).setDarkWindow(false);
        });
        ((BaseActivitys) context).setDarkWindow(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupWindow;
    }


    /**
     * Shows the caller's view at its own wrapped size, with no animation style and no key focus,
     * and wires its pop_tv_cancle and pop_tv_ok children, which must exist in popView. It returns
     * nothing, so the window can be reached only through popupCustomWindow and its own buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showNotificationPopupWindow(Context context, View popView, OnDissmissListener onDissmissListener) {
        popupCustomWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((v) -> {
            popupCustomWindow.dismiss();
        });
        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        tv_ok.setOnClickListener((v) -> {
            onDissmissListener.countersign();
            popupCustomWindow.dismiss();
        });

        // Clears the dim immediately on dismiss, without the 200 ms wait used by the centered
        // windows above.
        popupCustomWindow.setOnDismissListener(() -> {
            ((BaseActivitys) context).setDarkWindow(false);
        });

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void showPopupWindow(Context context, View popView, OnDissmissListener onDissmissListener) {
        // Same steps as showNotificationPopupWindow; this overload of showPopupWindow is chosen by
        // its OnDissmissListener third parameter.
        popupCustomWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((v) -> {
            popupCustomWindow.dismiss();
        });
        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        tv_ok.setOnClickListener((v) -> {
            // The OnDissmissListener callback runs only on confirm; cancel just closes the window.
            onDissmissListener.countersign();
            popupCustomWindow.dismiss();
        });

        popupCustomWindow.setOnDismissListener(() -> ((BaseActivitys) context).setDarkWindow(false));

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    /**
     * Welcome window: wrapped size, not focusable, no animation. Both buttons report to the
     * listener and pass the window to it before it is dismissed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow showPopupWindowWelcome(Context context, View popView, OnPopupWindowTitleInfoLeftRightCountersignListener onPopupWindowTitleInfoLeftRightCountersignListener) {
        popupCustomWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        TextView tv_cancel = popView.findViewById(R.id.pop_tv_cancle);
        tv_cancel.setOnClickListener((v) -> {
            // Cancel is reported through cancelersign, unlike the other custom-view windows, where
            // cancel only closes.
            onPopupWindowTitleInfoLeftRightCountersignListener.cancelersign(popupCustomWindow);
            popupCustomWindow.dismiss();
        });
        TextView tv_ok = popView.findViewById(R.id.pop_tv_ok);
        tv_ok.setOnClickListener((v) -> {
            onPopupWindowTitleInfoLeftRightCountersignListener.countersign(popupCustomWindow);
            popupCustomWindow.dismiss();
        });
        // The dim is cleared at once on dismissal, with no wait.
        popupCustomWindow.setOnDismissListener(() -> ((BaseActivitys) context).setDarkWindow(false));

        ((BaseActivitys) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        return popupCustomWindow;
    }

    /**
     * Callback for the confirm button of the fixed-layout prompts; it is invoked before the window
     * is dismissed.
     */
    public interface OnCountersignListener {
        void countersign();
    }

    /**
     * Has the same single-method shape as OnCountersignListener; the two void show methods use it
     * for their confirm button.
     */
    public interface OnDissmissListener {
        void countersign();
    }

    /**
     * Two-way callback for the title/info and welcome windows. Each method receives the window
     * while it is still showing, and dismiss is called right after the callback returns.
     */
    public interface OnPopupWindowTitleInfoLeftRightCountersignListener {
        void cancelersign(PopupWindow popupWindow);

        void countersign(PopupWindow popupWindow);
    }

    /**
     * Reads the current display width in pixels from the context's resources, so it follows the
     * orientation at the time of the call; the 0.77 and 0.70 widths above are taken from it.
     */
    private int getDisplayWith(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
}
