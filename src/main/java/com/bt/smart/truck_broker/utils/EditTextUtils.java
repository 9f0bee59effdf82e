package com.bt.smart.truck_broker.utils;

import android.widget.EditText;

/**
 * Text of input boxes.
 */
public class EditTextUtils {

    /**
     * The box's text without leading and trailing blanks; "" for an empty box.
     */
    public static String getContent(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }
}
