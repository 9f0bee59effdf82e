/*
 * Shows a bottom dialog of NumberPicker wheels for year, month, day and, in MINUTE mode, hour and
 * minute, and passes the confirmed moment to a ResultHandler. Each call to show builds a new
 * dialog and a new set of wheels, then setSelected positions them. The year and month wheels keep
 * the day wheel's maximum equal to the length of the chosen month. The year wheel covers only the
 * years from start to end, and every preset or confirmed date goes through clamp, so results stay
 * within start..end. With keepLastSelected on, the last confirmed date is remembered from one show
 * to the next.
 */
package com.bt.smart.truck_broker.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的日期时间选择：年月日（时分），只能选start到end之间的时间，确定后回调选中的时间
 */
public class DateTimePicker {

    /**
     * 选到哪一级：DAY 年月日，MINUTE 年月日时分
     */
    public enum ShowType {
        DAY, MINUTE
    }

    public interface ResultHandler {
        void handle(Date date);
    }

    /**
     * Held weakly, so show does nothing once the context has been collected.
     */
    private final WeakReference<Context> mContext;
    private final ResultHandler mHandler;
    private final Date mStart;
    private final Date mEnd;
    private final Builder mBuilder;
    /**
     * Clamped date from the last OK tap; show uses it only when keepLastSelected is on.
     */
    private Date mLastSelected;
    private Dialog mDialog;
    /**
     * The wheel fields stay null until the first show and each show replaces them; mHour and
     * mMinute stay null in DAY mode.
     */
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public DateTimePicker(WeakReference<Context> context, ResultHandler handler, Date start, Date end, Builder builder) {
        mContext = context;
        mHandler = handler;
        mStart = start;
        mEnd = end;
        // A null builder falls back to the defaults: MINUTE mode, looping wheels, no unit labels.
        mBuilder = builder == null ? new Builder(context) : builder;
    }

    /**
     * 弹出选择框，先选中date（超出范围就选中最近的边界）
     */
    public void show(Date date) {
        Context context = mContext.get();
        if (context == null) {
            return;
        }
        // Only one dialog is kept, so an open one is closed before its wheels are replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The remembered date is used instead of the argument only when keepLastSelected is set
        // and OK has been tapped before.
        Date initial = mBuilder.keepLastSelected && mLastSelected != null ? mLastSelected : date;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // createContentView assigns the wheel fields, so it must run before setSelected below.
        mDialog.setContentView(createContentView(context));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs once the wheels exist; a null initial date leaves every wheel at its minimum.
        setSelected(initial);
        mDialog.show();
    }

    /**
     * 选择框里改选date（没弹出时不做什么）
     */
    public void setSelected(Date date) {
        // Before the first show there are no wheels, so the call is ignored.
        if (mYear == null || date == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(clamp(date));
        mYear.setValue(c.get(Calendar.YEAR));
        // Calendar counts months from 0 and the wheel from 1, so March is 2 in Calendar and 3
        // here.
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        // The day maximum must match the new year and month before the day is set; otherwise day
        // 31 could be cut to 28 while the wheel still held February's range.
        updateDayRange();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        if (mHour != null) {
            mHour.setValue(c.get(Calendar.HOUR_OF_DAY));
            mMinute.setValue(c.get(Calendar.MINUTE));
        }
    }

    private View createContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels; at density 3.0 this is 36.
        int pad = dp(context, 12);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = text(context, "取消", mBuilder.cancelTextColor);
        TextView title = text(context, mBuilder.title, mBuilder.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView ok = text(context, "确定", mBuilder.okTextColor);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title fill all the space between cancel and OK.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar start = Calendar.getInstance();
        start.setTime(mStart);
        Calendar end = Calendar.getInstance();
        end.setTime(mEnd);
        // The month, day, hour and minute wheels always offer their full ranges and only the year
        // follows start and end, so clamp pulls an out-of-range pick back when OK is tapped.
        mYear = wheel(context, wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年");
        mMonth = wheel(context, wheels, 1, 12, "月");
        mDay = wheel(context, wheels, 1, 31, "日");
        // Reset so that a view rebuilt in DAY mode leaves no old hour and minute wheels for
        // setSelected and getSelected to read.
        mHour = null;
        mMinute = null;
        if (mBuilder.showType == ShowType.MINUTE) {
            mHour = wheel(context, wheels, 0, 23, "时");
            mMinute = wheel(context, wheels, 0, 59, "分");
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Year and month both change the length of the month: the year for February in leap years,
        // the month for 30 against 31 days.
        mYear.setOnValueChangedListener(monthChange);
        mMonth.setOnValueChangedListener(monthChange);
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick is clamped before it is stored and sent, so the handler only gets dates
                // within start..end.
                mLastSelected = clamp(getSelected());
                mDialog.dismiss();
                if (mHandler != null) {
                    mHandler.handle(mLastSelected);
                }
            }
        });
        return root;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The builder's loop flag decides whether scrolling past the last value wraps round to the
        // first.
        picker.setWrapSelectorWheel(mBuilder.loop);
        // Keeps the pickers' text fields from taking focus, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        if (mBuilder.showYMDHMLabel) {
            parent.addView(text(context, label, mBuilder.selectedTextColor));
        }
        return picker;
    }

    /**
     * Sets the day wheel's maximum to the length of the selected month; for example, year 2024
     * month 2 gives 29 and year 2023 month 2 gives 28.
     */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day set below count.
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds the picked moment with seconds and milliseconds at zero; in DAY mode hour and minute
     * are zero too, so the result is midnight of the picked day.
     */
    private Date getSelected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                mHour == null ? 0 : mHour.getValue(), mMinute == null ? 0 : mMinute.getValue());
        return c.getTime();
    }

    /**
     * 超出范围的时间取最近的边界；只选到天时按天比较
     */
    private Date clamp(Date date) {
        Date start = mStart;
        // In DAY mode picks fall at midnight, so the lower bound moves to midnight of the start
        // day. Example: with start at 2024-05-10 14:30, a pick of 2024-05-10 00:00 is kept as it
        // is; without this step it would count as before start and become 14:30.
        if (mBuilder.showType == ShowType.DAY) {
            Calendar c = Calendar.getInstance();
            c.setTime(mStart);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            start = c.getTime();
        }
        if (date.before(start)) {
            // A date out of range gets the exact bound, time of day included, not the truncated
            // start.
            return mStart;
        }
        if (date.after(mEnd)) {
            return mEnd;
        }
        return date;
    }

    private static TextView text(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        return textView;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels and truncates; for example, 12 dp at density 2.75 gives 33.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Settings that DateTimePicker reads when it builds and fills the dialog; each setter returns
     * the builder for chaining.
     */
    public static class Builder {
        private String title = "";
        private int cancelTextColor = 0xff999999;
        private int okTextColor = 0xff333333;
        private int titleTextColor = 0xff333333;
        private int selectedTextColor = 0xff333333;
        private boolean keepLastSelected;
        private boolean showYMDHMLabel;
        private boolean loop = true;
        private ShowType showType = ShowType.MINUTE;

        public Builder(WeakReference<Context> context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder setOkTextColor(int color) {
            this.okTextColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        /**
         * true：再次弹出时选中上次确定的时间
         */
        public Builder setKeepLastSelected(boolean keepLastSelected) {
            this.keepLastSelected = keepLastSelected;
            return this;
        }

        /**
         * 是否在滚轮后显示“年月日时分”
         */
        public Builder setShowYMDHMLabel(boolean showYMDHMLabel) {
            this.showYMDHMLabel = showYMDHMLabel;
            return this;
        }

        public Builder setShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        /**
         * 滚轮是否首尾循环
         */
        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }
    }
}
