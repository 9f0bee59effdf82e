package com.bt.smart.truck_broker.widget.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * X5WebView without zooming, for pages laid out for the phone (statistics).
 */
public class X5WebViewNoZoom extends X5WebView {

    public X5WebViewNoZoom(Context context) {
        this(context, null);
    }

    public X5WebViewNoZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
    }
}
