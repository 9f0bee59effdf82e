package com.bt.smart.truck_broker.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the fuel H5 page (TyX5HtmlActivity): JavaScript and DOM storage on; the page
 * sets its own clients and JavaScript bridge.
 */
public class TyX5WebView extends WebView {

    public TyX5WebView(Context context) {
        this(context, null);
    }

    public TyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
    }
}
