package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Helpers of the older screens: empty checks, the bank card number box, agreement pages and
 * HTML shown in a WebView.
 */
public class CommonUtil {

    /**
     * The agreement page of the older screens; started by name.
     */
    private static final String RULE_ACTIVITY = "com.bt.smart.truck_broker.activity.samedayAct.SelfRuleActivity";

    public static boolean isNotEmpty(String str) {
        return !StringUtils.isEmpty(str);
    }

    /**
     * Opens an agreement: 0 the user agreement, 1 the privacy policy.
     */
    public static void showProtocol(Context context, int type) {
        String title = type == 1 ? "隐私政策" : "用户协议";
        Intent intent = new Intent();
        intent.setClassName(context, RULE_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("cont", title);
        intent.putExtra("code", type == 1 ? "A0020" : "A0003");
        context.startActivity(intent);
    }

    /**
     * Groups the digits of a bank card number in fours while it is typed: "6222 0212 3456 7".
     */
    public static void bankCardInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(i));
                }
                String formatted = builder.toString();
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    editText.setText(formatted);
                    editText.setSelection(formatted.length());
                    formatting = false;
                }
            }
        });
    }

    /**
     * The HTML with its pictures fitted to the screen's width.
     */
    public static String getNewContent(String htmlText) {
        if (StringUtils.isEmpty(htmlText)) {
            return "";
        }
        Document document = Jsoup.parse(htmlText);
        for (Element image : document.getElementsByTag("img")) {
            image.attr("width", "100%").attr("height", "auto");
        }
        return document.toString();
    }
}
