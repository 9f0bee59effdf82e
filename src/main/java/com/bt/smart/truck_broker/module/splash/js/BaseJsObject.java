package com.bt.smart.truck_broker.module.splash.js;

import android.app.Activity;

/**
 * The object a web page reaches through addJavascriptInterface: holds the header (key, value) that the
 * page's next load is sent with.
 */
public class BaseJsObject {
    protected Activity mActivity;
    private String key;
    private String value;

    public BaseJsObject(Activity context) {
        this.mActivity = context;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
