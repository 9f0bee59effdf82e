/*
 * Wraps DateTimePicker to choose a date and time between two bounds given as strings, and returns
 * the choice as a "yyyy-MM-dd HH:mm" string. The constructor parses the bounds and starts a
 * Builder. showSpecificTime and setIsLoop only adjust that Builder, so they must be called before
 * show, which builds the picker from it. setSelectedTime has an effect only after show has created
 * the picker.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.content.Context;

import com.bt.smart.truck_broker.widget.datepicker.DateTimePicker;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：在startDate到endDate（格式yyyy-MM-dd HH:mm）之间选，确定后回调"yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date startDate;
    private final Date endDate;
    private final DateTimePicker.Builder builder;
    private DateTimePicker picker;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // An unparsable start falls back to new Date(0), the epoch, and an unparsable end falls
        // back to the moment this object is constructed.
        this.startDate = parse(startDate, new Date(0));
        this.endDate = parse(endDate, new Date());
        this.builder = new DateTimePicker.Builder(new WeakReference<>(context)).setShowYMDHMLabel(true);
    }

    /**
     * true：年月日时分；false：只选年月日
     */
    public void showSpecificTime(boolean show) {
        builder.setShowType(show ? DateTimePicker.ShowType.MINUTE : DateTimePicker.ShowType.DAY);
    }

    /**
     * 滚轮是否循环
     */
    public void setIsLoop(boolean isLoop) {
        builder.setLoop(isLoop);
    }

    /**
     * 弹出，选中time
     */
    public void show(String time) {
        // A new picker is built on each show, using the Builder settings as they stand at this
        // point.
        picker = new DateTimePicker(new WeakReference<>(context), new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                if (handler != null) {
                    // Formats the chosen Date in the same pattern the bounds are read in, so parse
                    // can read the string back.
                    handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(date));
                }
            }
        }, startDate, endDate, builder);
        // A null or unparsable time preselects the current moment.
        picker.show(parse(time, new Date()));
    }

    /**
     * 弹出后改选time；不是日期的文字不理会
     */
    public void setSelectedTime(String time) {
        // Passing null as the default makes a bad string yield null, which the check below turns
        // into a no-op; before show the picker is null, so the call also does nothing.
        Date date = parse(time, null);
        if (picker != null && date != null) {
            picker.setSelected(date);
        }
    }

    /**
     * 解析"yyyy-MM-dd HH:mm"或"yyyy-MM-dd"，解析不了返回defaultDate
     */
    private static Date parse(String time, Date defaultDate) {
        // Delegates to the widget CustomDatePicker.parse, which tries "yyyy-MM-dd HH:mm" first and
        // then "yyyy-MM-dd".
        return com.bt.smart.truck_broker.widget.datepicker.CustomDatePicker.parse(time, defaultDate);
    }
}
