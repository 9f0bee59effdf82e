/*
 * Rebuilds the text an edit would produce and refuses the edit if that text has a second decimal
 * point or more than digits characters after the point.
 */
package com.bt.smart.truck_broker.viewmodel;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 小数位数过滤器：小数点后最多输入digits位
 */
public class NumberDecimalFilter implements InputFilter {
    private int digits = 2;

    /**
     * Returns this so the call can be chained after the constructor; the default is 2.
     */
    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        // 只能有一个小数点，小数点后不超过digits位
        if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > digits) {
            // With digits 2, "12.345" has length 6 and its point at index 2, so 6 - 2 - 1 = 3 > 2
            // and the edit is refused.
            return "";
        }
        return null;
    }
}
