/*
 * Builds the app's modal popups on top of Android's PopupWindow. Some methods inflate a fixed
 * layout, fill in its message text and wire its ok and cancel views themselves. Others take a view
 * the caller built and only size, dim and position it. Each show method creates a fresh
 * PopupWindow, stores it in one of four fields and, in most cases, returns it. The background is
 * darkened before the window shows and brightened from the window's dismiss listener, so every way
 * of closing the window lifts the dim. Button callbacks run before the window is dismissed.
 */
package com.bt.smart.truck_broker.utils.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.kotlin.BaseActivity;
import com.bt.smart.truck_broker.utils.StringUtils;

/**
 * Builds the app's popup dialogs. Every show method but showTopWindow casts the Context to
 * BaseActivity to call setDarkWindow(true) before showing and setDarkWindow(false) on dismiss, so
 * any other Context throws ClassCastException.
 */
public class PopWindowUtilKt {
    /**
     * Holds the window from the methods that inflate their own layout. The click lambdas read this
     * field when clicked, not when built, so each instance should hold one such dialog at a time;
     * a later call on the same instance would redirect earlier buttons to the newer window.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the window from the methods that show a caller-supplied view. It is shared by all of
     * them in the same way popupWindow is shared, so the same one-dialog-per-instance rule
     * applies.
     */
    private PopupWindow popupCustomWindow;
    /**
     * Set only by showBottomWindow.
     */
    private PopupWindow bottomWindow;
    /**
     * Set only by showTopWindow, and read later by its delayed auto-dismiss runnable.
     */
    private PopupWindow topWindow;
    /**
     * Created anew on each showTopWindow call, bound to the calling thread's Looper.
     */
    private Handler handler;

    /**
     * Private so getInstance is the only way to obtain an object.
     */
    private PopWindowUtilKt() {
    }

    public static PopWindowUtilKt getInstance() {
        // Returns a new object on every call rather than a shared one, so dialogs opened through
        // separate getInstance calls never overwrite each other's window fields.
        return new PopWindowUtilKt();
    }

    /**
     * 获取屏幕宽度
     */
    private int getDisplayWith(Context context) {
        // Reads widthPixels from the current resources, so it reflects the current orientation; a
        // portrait 1080-pixel-wide screen gives 1080.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Inflates the certification layout, sets the message and the right button's label, and wires
     * two buttons. Cancel only closes the window, while the right button calls countersign and
     * then closes it.
     */
    public PopupWindow showPopupWindowCertification(final Context context, String msg, String right, final OnCountersignListener onCountersignListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_certification, null);
        // The dialog spans 77% of the screen width, truncated by the int cast: 1080 × 0.77 =
        // 831.6, which becomes 831 pixels.
        double dialog_with = getDisplayWith(context) * 0.77;
        // The fourth constructor argument makes the window focusable; the height follows the
        // layout's content.
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so only the inflated layout's own drawing is visible
        // around the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the window do not dismiss it, so the user can close it only through its
        // buttons, or through Back while the window is focusable.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_msg = contentView.findViewById(R.id.pop_tv_message);
        tv_msg.setText(msg);

        final TextView tv_right = contentView.findViewById(R.id.pop_tv_ok);
        tv_right.setText(right);

        // Cancel calls no listener method, but the dismiss listener still runs and lifts the dim.
        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupWindow.dismiss()); // 取消
        tv_right.setOnClickListener(v -> {
            // The callback runs first; if it throws, the dismiss on the next line is skipped and
            // the window stays up with the background still dark.
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        // This runs on every dismissal path: either button, Back, or a dismiss() call from the
        // code that received the returned window.
        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                // The brighten step waits 200 ms on whichever thread delivers the dismiss
                // callback. If that wait is interrupted, the stack trace is printed and the dim is
                // still lifted.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        // The dim is applied before the window appears, and the dismiss listener was registered
        // earlier, so the dark and light calls come in pairs.
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }

    /**
     *
     * @param context
     * @param contentView 需要显示的view
     * @return
     */
    public PopupWindow showPopupWindowTrue(final Context context, View contentView) {
        // Differs from showPopupWindow(Context, View) only in turning focus off; the caller must
        // wire any buttons inside the view.
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        // Overrides the constructor's focusable flag. Without focus the popup receives no key
        // events, so Back goes to the activity underneath, and text fields inside the popup cannot
        // take keyboard focus.
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);
        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     *
     * @param context
     * @param contentView 需要显示的view
     * @return
     */
    public PopupWindow showPopupWindow(final Context context, View contentView) {
        // The focusable variant of the caller-view dialog, 77% of the screen wide. The caller
        // wires every control inside the view and closes the window through the return value.
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);
        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     * The same as showPopupWindow(Context, View), plus a soft-input mode for views that contain
     * text fields.
     */
    public PopupWindow showPopupWindowInPut(final Context context,View contentView) {
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);
        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode replaces the mode rather than combining with it, so after these two
        // calls the window uses SOFT_INPUT_ADJUST_RESIZE alone.
        popupCustomWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     * Configured exactly like showPopupWindow(Context, View): focusable, 77% wide, centred, with a
     * delayed brighten.
     */
    public PopupWindow showPopupWindowEdit(final Context context,View contentView) {
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(true);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);
        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     *
     * @param context
     * @param contentView 需要显示的view
     * @return
     */
    public PopupWindow showPopupWindowNoTouch(final Context context, View contentView) {
        // The non-focusable caller-view dialog. Outside touches and Back do not close it, so the
        // view itself must provide a way to call dismiss on the returned window.
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);


        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     * Configured the same way as showPopupWindowNoTouch.
     */
    public PopupWindow showPopupWindowNoTouchLoginOut(final Context context, View contentView) {
        double dialog_with = getDisplayWith(context) * 0.77;
        popupCustomWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);
        popupCustomWindow.setAnimationStyle(R.style.popwindow_center_anim_style);


        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;

    }

    /**
     * Has the same shape as OnCountersignListener but is a separate type. It is used only by the
     * two void methods that take a caller view with ok and cancel ids.
     */
    public interface OnDissmissListener {
        void countersign();
    }

    /**
     * Expects the caller's view to contain pop_tv_cancle and pop_tv_ok. The window wraps its
     * content in both directions, uses no animation style, returns nothing, and its dismiss
     * listener brightens without the 200 ms wait.
     */
    public void showPopupWindow(final Context context, View contentView, final OnDissmissListener onDissmissListener) {
        popupCustomWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);


        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {

        });
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            // Calls back first and then dismisses, which triggers the brighten listener.
            onDissmissListener.countersign();
            popupCustomWindow.dismiss();
        });

        // Brightens at once, unlike the sleeping listeners used elsewhere in this class.
        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮

            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);


    }

    /**
     * Both methods receive the window while it is still showing, because every caller in this
     * class invokes them before dismiss().
     */
    public interface OnPopupWindowTitleInfoLeftRightCountersignListener {
        void countersign(PopupWindow popupCustomWindow);

        void cancelersign(PopupWindow popupCustomWindow);
    }

    /***
     * @param context
     * @param contentView
     * @param listener
     */
    public PopupWindow showPopupWindowWelcome(final Context context, View contentView, final OnPopupWindowTitleInfoLeftRightCountersignListener listener) {
        // Wraps the caller's view in both directions without an animation style, and expects
        // pop_tv_cancle and pop_tv_ok in it. Either button reports to the listener and then closes
        // the window.
        popupCustomWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);

        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
            // The listener gets the live window; this class dismisses it right after the call
            // returns.
            listener.cancelersign(popupCustomWindow);
            popupCustomWindow.dismiss();
        });
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            listener.countersign(popupCustomWindow);
            popupCustomWindow.dismiss();
        });

        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupCustomWindow;
    }

    /***
     * 显示在中间的popWindow
     * @param context
     * @param contentView
     * @param dissmissListener
     */
    public void showNotificationPopupWindow(final Context context, View contentView, final OnDissmissListener dissmissListener) {
        // Like the listener form of showPopupWindow(Context, View, …), except that cancel closes
        // the window here. Ok calls countersign and then closes it.
        popupCustomWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupCustomWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupCustomWindow.setOutsideTouchable(false);
        popupCustomWindow.setTouchable(true);
        popupCustomWindow.setFocusable(false);

        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupCustomWindow.dismiss());
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            dissmissListener.countersign();
            popupCustomWindow.dismiss();
        });

        popupCustomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupCustomWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
    }

    /**
     * Inflates the default message layout, shows msg, and wires cancel to close and ok to call
     * countersign and then close.
     */
    public PopupWindow showPopupWindow(final Context context, String msg, final OnCountersignListener onCountersignListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view, null);
        double dialog_with = getDisplayWith(context) * 0.77;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 0x00000000 is the same fully transparent colour as the plain 0 used above.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_msg = contentView.findViewById(R.id.pop_tv_message);
        tv_msg.setText(msg);

        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupWindow.dismiss()); // 取消
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }


    /***
     * 上传重要文件警示框
     * @param context
     * @param msg
     * @param onCountersignListener
     * @return
     */
    public PopupWindow showPopupWindowUploadZhImg(final Context context, String msg, final OnCountersignListener onCountersignListener) {
        // Shows a single-button notice: the default layout with cancel hidden and the ok label
        // replaced, so countersign is the only way to close it apart from Back.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view, null);
        double dialog_with = getDisplayWith(context) * 0.77;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_msg = contentView.findViewById(R.id.pop_tv_message);
        tv_msg.setText(msg);

        final TextView tv_cancle = contentView.findViewById(R.id.pop_tv_cancle);
        final TextView tv_confirm = contentView.findViewById(R.id.pop_tv_ok);
        // GONE removes cancel from the layout as well as hiding it, so the ok view can take up its
        // space, depending on the layout.
        tv_cancle.setVisibility(View.GONE);
        tv_confirm.setText("知道了");
        // Looks up the same view already held in tv_confirm.
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }

    public PopupWindow showBottomWindow(Context context, View contentView) {
        // Spans the full width at the content's height; it is focusable and does not close on
        // outside touches.
        bottomWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bottomWindow.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        bottomWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        bottomWindow.setOutsideTouchable(false);
        bottomWindow.setTouchable(true);
        bottomWindow.setFocusable(true);

        bottomWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        // Anchors the window to the bottom edge, centred horizontally, with no offset.
        bottomWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        return bottomWindow;
    }

    /***
     * @param context
     * @param contentView 自定义布局
     * @return
     */
    public PopupWindow showTopWindow(Context context, View contentView) {
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread, or the constructor throws.
        handler = new Handler();
        // Full width and content height. Focus is turned off below, so the top banner does not
        // take Back or key input from the screen beneath it.
        topWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        topWindow.setAnimationStyle(R.style.Animation_Top_Dialog);
        topWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        topWindow.setOutsideTouchable(false);
        topWindow.setTouchable(true);
        topWindow.setFocusable(false);
        // The background is not darkened before this window shows, so dismissal leaves the dim
        // of any dialog beneath as it is.
        topWindow.setOnDismissListener(() -> {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        //7S后自动消失
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread 7000 ms after posting and closes whichever window
                // the topWindow field holds at that moment.
                topWindow.dismiss();
            }
        }, 7000);
        // The 7-second countdown starts just before the window is shown, because the runnable is
        // posted first.
        topWindow.showAtLocation(contentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        return topWindow;
    }


    /**
     * Uses the same flow as showPopupWindow(Context, String, …), but inflates the layout for the
     * network call prompt.
     */
    public PopupWindow showPopupCallWindowNetWork(final Context context, String msg, final OnCountersignListener onCountersignListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_call_net_work, null);
        double dialog_with = getDisplayWith(context) * 0.77;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_msg = contentView.findViewById(R.id.pop_tv_message);
        tv_msg.setText(msg);

        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupWindow.dismiss()); // 取消
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }


    /***
     * 拨打电话框的popwindow
     * @param context
     * @param msg
     * @param onCountersignListener
     * @return
     */
    public PopupWindow showPopupCallWindow(final Context context, String msg, final OnCountersignListener onCountersignListener) {
        // Uses the same flow as showPopupWindow(Context, String, …), but inflates the call prompt
        // layout. The message goes into pop_tv_message, and ok calls countersign before closing.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_call, null);
        double dialog_with = getDisplayWith(context) * 0.77;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_msg = contentView.findViewById(R.id.pop_tv_message);
        tv_msg.setText(msg);

        contentView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupWindow.dismiss()); // 取消
        contentView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            onCountersignListener.countersign();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }


    /***
     * 带标题和内容、左右两个按钮的popwindow
     * @param context
     * @param title
     * @param info
     * @param leftSign      "L":内容靠左，"C":内容居中
     * @param leftBtn
     * @param leftBtnColor
     * @param rightBtn
     * @param rightBtnColor
     * @param btnType       1:左侧按钮回调countersign，其他：右侧按钮回调countersign
     * @param textSize
     * @param listener
     */
    public PopupWindow showPopupWindowTitleInfoLeftRight(final Context context, String title, String info, String leftSign, String leftBtn, String leftBtnColor, String rightBtn, String rightBtnColor, int btnType, int textSize, final OnPopupWindowTitleInfoLeftRightCountersignListener listener) {

        // Inflates the title-and-info layout and customises its four text views from the
        // arguments. Null or empty button texts and colours keep whatever the layout defines.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_title_info_left_right, null);
        double dialog_with = getDisplayWith(context) * 0.77;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_title = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_title);
        TextView tv_info = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_info);
        TextView tv_left = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_cancel);
        TextView tv_right = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_ok);

        tv_title.setText(title);
        tv_info.setText(info);
        // setTextSize(float) treats the value as scaled pixels (sp), so 14 means 14 sp.
        tv_info.setTextSize(textSize);
        // Only the exact strings "L" and "C" change the alignment. Any other value, including
        // null, keeps the gravity from the layout, because equals is called on the literal.
        if ("L".equals(leftSign)) {
            tv_info.setGravity(Gravity.START);
        }
        if ("C".equals(leftSign)) {
            tv_info.setGravity(Gravity.CENTER);
        }


        // StringUtils.isEmpty decides whether to override the label; an empty string keeps the
        // layout's text.
        if (!StringUtils.isEmpty(leftBtn)) {
            tv_left.setText(leftBtn);
        }
        if (!StringUtils.isEmpty(leftBtnColor)) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException on anything it cannot parse, before the window is shown.
            tv_left.setTextColor(Color.parseColor(leftBtnColor));
        }
        tv_left.setOnClickListener(v -> {//左侧按钮
            // btnType selects which button confirms. With 1, the left button calls countersign and
            // the right calls cancelersign; with any other value, such as 0 or 2, the roles swap.
            // Both paths then dismiss the window.
            if (btnType == 1) {
                listener.countersign(popupWindow);
                popupWindow.dismiss();
            } else {
                listener.cancelersign(popupWindow);
                popupWindow.dismiss();
            }
        });

        if (!StringUtils.isEmpty(rightBtn)) {
            tv_right.setText(rightBtn);
        }
        if (!StringUtils.isEmpty(rightBtnColor)) {
            tv_right.setTextColor(Color.parseColor(rightBtnColor));
        }
        tv_right.setOnClickListener(v -> {//右侧按钮
            // The mirror of the left button's branch, so the two buttons always report opposite
            // methods for the same btnType.
            if (btnType == 1) {
                listener.cancelersign(popupWindow);
                popupWindow.dismiss();
            } else {
                listener.countersign(popupWindow);
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }

    /***
     * 上传重要文件警示框弹窗
     * @param context
     * @param title
     * @param info
     * @param leftSign      "L":内容靠左，"C":内容居中
     * @param leftBtn
     * @param leftBtnColor
     * @param rightBtn
     * @param rightBtnColor
     * @param btnType       1:左侧按钮回调countersign，其他：右侧按钮回调countersign
     * @param textSize
     * @param listener
     */
    public PopupWindow showPopupWindowTitleInfoLeftRightUploadImg(final Context context, String title, String info, String leftSign, String leftBtn, String leftBtnColor, String rightBtn, String rightBtnColor, int btnType, int textSize, final OnPopupWindowTitleInfoLeftRightCountersignListener listener) {

        // The same flow as showPopupWindowTitleInfoLeftRight, with a different layout and width.
        // The layout must contain the same four view ids.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_defult_view_title_info_left_right_img_upload, null);
        // This variant is 70% wide instead of 77%: 1080 × 0.7 = 756 pixels.
        double dialog_with = getDisplayWith(context) * 0.7;
        popupWindow = new PopupWindow(contentView, (int) dialog_with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_center_anim_style);

        TextView tv_title = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_title);
        TextView tv_info = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_info);
        TextView tv_left = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_cancel);
        TextView tv_right = contentView.findViewById(R.id.tv_item_pop_default_view_title_info_left_right_ok);

        tv_title.setText(title);
        tv_info.setText(info);
        tv_info.setTextSize(textSize);
        // The same alignment rule as the other title dialog: only "L" or "C" override the layout's
        // gravity.
        if ("L".equals(leftSign)) {
            tv_info.setGravity(Gravity.START);
        }
        if ("C".equals(leftSign)) {
            tv_info.setGravity(Gravity.CENTER);
        }

        if (!StringUtils.isEmpty(leftBtn)) {
            tv_left.setText(leftBtn);
        }
        if (!StringUtils.isEmpty(leftBtnColor)) {
            tv_left.setTextColor(Color.parseColor(leftBtnColor));
        }
        tv_left.setOnClickListener(v -> {//左侧按钮
            // btnType 1 makes the left button confirm; any other value makes the right button
            // confirm.
            if (btnType == 1) {
                listener.countersign(popupWindow);
                popupWindow.dismiss();
            } else {
                listener.cancelersign(popupWindow);
                popupWindow.dismiss();
            }
        });

        if (!StringUtils.isEmpty(rightBtn)) {
            tv_right.setText(rightBtn);
        }
        if (!StringUtils.isEmpty(rightBtnColor)) {
            tv_right.setTextColor(Color.parseColor(rightBtnColor));
        }
        tv_right.setOnClickListener(v -> {//右侧按钮
            if (btnType == 1) {
                listener.cancelersign(popupWindow);
                popupWindow.dismiss();
            } else {
                listener.countersign(popupWindow);
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变化，由暗变亮
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((BaseActivity) context).setDarkWindow(false);
        });
        // 设置背景颜色变化，由亮变暗
        ((BaseActivity) context).setDarkWindow(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        return popupWindow;
    }

    /**
     * The single-callback listener used by the message dialogs; it is invoked only from their ok
     * or right button, before dismissal.
     */
    public interface OnCountersignListener {
        void countersign();
    }

}
