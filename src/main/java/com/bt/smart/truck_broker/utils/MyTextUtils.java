package com.bt.smart.truck_broker.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Reads text out of views and tidies place and time texts for display.
 */
public class MyTextUtils {

    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTvTextContent(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * True (and a toast with the hint) when the box is empty.
     */
    public static boolean isEditTextEmpty(EditText editText, String hint) {
        if (StringUtils.isEmpty(getEditTextContent(editText))) {
            ToastUtils.showToast(hint);
            return true;
        }
        return false;
    }

    public static String getNoEmptyStr(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * A time text without its blanks; "" for none.
     */
    public static String getNoSpaceTime(String time) {
        return StringUtils.isEmpty(time) ? "" : time.replace(" ", "");
    }

    /**
     * A region text such as "北京市/北京市/朝阳区" with a level that repeats the one before it left
     * out ("北京市/朝阳区"); "" for none.
     */
    public static String getPlace(String place) {
        if (StringUtils.isEmpty(place)) {
            return "";
        }
        String[] parts = place.split("/");
        StringBuilder builder = new StringBuilder();
        String last = null;
        for (String part : parts) {
            String level = part.trim();
            if (level.length() == 0 || level.equals(last)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("/");
            }
            builder.append(level);
            last = level;
        }
        return builder.toString();
    }
}
