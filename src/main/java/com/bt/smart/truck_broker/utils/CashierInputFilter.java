/*
 * Limits amount input to digits and one decimal point, at most two decimal places, and a value no
 * greater than Integer.MAX_VALUE. filter checks each insert against the current field text. It
 * returns the insert to accept it, or an empty or unchanged span to refuse it.
 */
package com.bt.smart.truck_broker.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤器，小数点后最多两位
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        // matches() must cover the whole source, so only runs of digits and dots pass, such as
        // 12.5; letters or signs fail.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions pass an empty source, and returning empty lets the deletion proceed.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                return "";
            }
            //验证小数点精度，保证小数点后只能输入两位

            Log.e("length==",(dend - destText.indexOf(POINTER) + "destText=="+destText));

            // split drops trailing empty parts, so 3. gives one part and digits are still allowed.
            // 3.45 gives 3 and 45, so the fraction is full and the insert is refused.
            String[] s = destText.split("\\.");
            if (s.length==2&&s[1].length() == POINTER_LENGTH) {
                // For a plain insertion dstart equals dend, so this returns an empty span and
                // blocks the input.
                return dest.subSequence(dstart, dend);
            }

        } else {
            //没有输入小数点的情况下，可以输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { //首位不能输入小数点
                    return "";
                } else if (source.toString().startsWith(ZERO) && source.toString().trim().length() > 1 && !source.toString().substring(1, 2).equals(".")) {
                    return "";
                }
            }
        }
        double resultNum;
        try {
            // The check appends the source at the end whatever the cursor position. Text such as
            // .. fails to parse and is refused.
            resultNum = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // Example: 2147483648 exceeds the limit and is refused.
        if (resultNum > MAX_VALUE) { //数字不超过最大值
            return dest.subSequence(dstart, dend);
        }
        // For a plain insertion this is just sourceText, so the input is accepted.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
