/*
 * Rebuilds the text an edit would produce and rejects the edit unless that text parses as a float
 * within [min, max].
 */
package com.bt.smart.truck_broker.viewmodel;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数值范围输入过滤器：输入后的数字不在[min, max]里就不让输入
 */
public class InputFilterMinMax implements InputFilter {
    private final float min;
    private final float max;

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the replacement into the current text; for example, dest "12" with "3" typed at
        // position 2 gives "123".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // 删空或只输了小数点，先放行
        if (result.isEmpty() || ".".equals(result)) {
            return null;
        }
        try {
            float input = Float.parseFloat(result);
            // Both bounds are inclusive, so with min 0 and max 100, "100" passes and "100.5" is
            // refused.
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // 不是数字，不让输入
        }
        // Returning "" replaces the inserted characters with nothing, so typed input that would
        // leave the range is dropped.
        return "";
    }
}
