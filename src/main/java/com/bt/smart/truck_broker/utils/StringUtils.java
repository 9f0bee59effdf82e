/*
 * Static helpers with no shared state: emptiness and input checks, money rounding, date formatting
 * and parsing in the CHINA locale, pixel sizes, clipboard, asset reading, HTML unescaping and an
 * emoji input filter. Several helpers go through isEmpty, so for them the text "null" also counts
 * as empty.
 */
package com.bt.smart.truck_broker.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * String, number and date helpers shared by the screens and beans.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, "", blanks only, and the text "null" that a missing JSON value often becomes.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Rounds half up to two decimals and drops trailing zeros: 2.350 gives "2.35", 3.0 gives "3".
     */
    public static String get2Point(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // Going through Double.toString avoids the double's exact binary value, so 2.345 rounds up
        // to 2.35 instead of down to 2.34.
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP);
        String text = decimal.stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        // The pattern needs a second digit from 3 to 9 and nine more digits. So 13812345678
        // passes, 12812345678 fails, and 1381234567 (ten digits) fails.
        return !isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile.trim());
    }

    public static boolean isMobileNO(String mobile) {
        return isMobile(mobile);
    }

    /**
     * A password of letters and digits only, holding at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }
        // The loop's flags accept any Unicode letter or digit, so the regex is what limits the
        // characters to ASCII letters and digits. "abc123" passes, while "abcdef" and "abc_12"
        // fail.
        return hasDigit && hasLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * A bank card number of 15 to 19 digits that passes the Luhn check.
     */
    public static boolean isBankCardNO(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String number = cardNo.replace(" ", "");
        if (!number.matches("^\\d{15,19}$")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // Walking from the last digit, every second digit is doubled and, when over 9, reduced by
        // 9. For example, a 7 becomes 14 and then 5. The card is valid when the total is a
        // multiple of 10.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * True when the device's network goes through a proxy.
     */
    public static boolean isWifiProxy(Context context) {
        // A host counts only together with a parseable port. A missing or non-numeric port gives
        // -1, and so false.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        int proxyPort = -1;
        try {
            proxyPort = Integer.parseInt(port != null ? port : "-1");
        } catch (NumberFormatException e) {
            proxyPort = -1;
        }
        return !isEmpty(host) && proxyPort != -1;
    }

    public static String parseDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The time in whole seconds since the epoch of a date text in the given pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String dateString, String pattern) {
        if (isEmpty(dateString)) {
            return 0;
        }
        try {
            // Dividing by 1000 drops the milliseconds. Parsing uses the device's default time
            // zone, so the same text gives different seconds on devices set to different zones.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String stampToDateMiniteString(long time) {
        // time is in milliseconds here, unlike the seconds that getStringToDate returns.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String formatUTC(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.CHINA);
        // The text comes out in the device's default zone. An empty pattern falls back to
        // yyyy-MM-dd HH:mm:ss.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(time));
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 3
        // dp at density 1.5 gives 4.5 + 0.5, which is cast to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }

    /**
     * Turns HTML escapes that the server sends back into the characters they stand for.
     */
    public static String htmlEscapeCharsToString(String source) {
        if (isEmpty(source)) {
            return source;
        }
        // &amp; is replaced last so that text such as "&amp;lt;" becomes "&lt;" and not "<".
        return source.replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&#39;", "'")
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "&");
    }

    /**
     * The text of a file under assets.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // readLine strips line ends and they are not added back, so a multi-line file comes back
        // as one line. A missing or unreadable file is logged and gives whatever text was read
        // before the failure, often "".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            LogUtil.e("StringUtils", "getJson " + fileName + ": " + e.getMessage());
        }
        return builder.toString();
    }

    /**
     * Filters for a remark box: emoji are refused.
     */
    public static InputFilter[] getInputFilters() {
        InputFilter emojiFilter = new InputFilter() {
            // The surrogate-pair ranges cover U+1F000 to U+1F7FF, and the third range covers
            // U+2600 to U+27FF.
            final Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // When any character of the inserted text matches, the whole insertion is dropped,
                // not only the emoji. Returning null keeps the input as typed.
                if (emoji.matcher(source).find()) {
                    return "";
                }
                return null;
            }
        };
        return new InputFilter[]{emojiFilter};
    }
}
