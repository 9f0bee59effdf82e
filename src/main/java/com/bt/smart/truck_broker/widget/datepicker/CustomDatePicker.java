/*
 * Opens a DateTimePicker bounded from 1950-01-01 00:00 to 2100-12-31 23:59 and returns the choice
 * as a "yyyy-MM-dd HH:mm" string. showSpecificTime changes the shared Builder and must come before
 * show, which builds a new picker each time. The static parse is also used by the viewmodel
 * CustomDatePicker to read its bounds and its preset time.
 */
package com.bt.smart.truck_broker.widget.datepicker;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择（证件日期等，不限今天前后）：确定后回调"yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(String dateTime);
    }

    private final Context context;
    private final Callback callback;
    private final DateTimePicker.Builder builder;

    public CustomDatePicker(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.builder = new DateTimePicker.Builder(new WeakReference<>(context)).setShowYMDHMLabel(true);
    }

    /**
     * true：年月日时分；false：只选年月日
     */
    public void showSpecificTime(boolean show) {
        builder.setShowType(show ? DateTimePicker.ShowType.MINUTE : DateTimePicker.ShowType.DAY);
    }

    /**
     * 弹出，选中dateTime（"yyyy-MM-dd"或"yyyy-MM-dd HH:mm"）
     */
    public void show(String dateTime) {
        Calendar start = Calendar.getInstance();
        // set does not change seconds or milliseconds, so both bounds keep the seconds and
        // milliseconds of the current time.
        start.set(1950, Calendar.JANUARY, 1, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2100, Calendar.DECEMBER, 31, 23, 59);
        DateTimePicker picker = new DateTimePicker(new WeakReference<>(context), new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                if (callback != null) {
                    callback.onTimeSelected(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date));
                }
            }
        }, start.getTime(), end.getTime(), builder);
        // A null or unparsable dateTime preselects the current moment.
        picker.show(parse(dateTime, new Date()));
    }

    /**
     * 解析"yyyy-MM-dd HH:mm"或"yyyy-MM-dd"，解析不了返回defaultDate
     */
    public static Date parse(String dateTime, Date defaultDate) {
        if (dateTime != null) {
            // The longer pattern is tried first, so a string with a time part matches it, while a
            // date-only string fails it and parses with the second pattern as midnight; parsing is
            // lenient by default and ignores trailing text after a match.
            String[] formats = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
            for (String format : formats) {
                try {
                    // trim removes surrounding spaces; a ParseException moves on to the next
                    // pattern.
                    return new SimpleDateFormat(format, Locale.CHINA).parse(dateTime.trim());
                } catch (ParseException e) {
                    // 试下一种格式
                }
            }
        }
        // A null input, or no matching pattern, gives defaultDate, which may itself be null.
        return defaultDate;
    }
}
