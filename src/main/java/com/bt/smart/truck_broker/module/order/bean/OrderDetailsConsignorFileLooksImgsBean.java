package com.bt.smart.truck_broker.module.order.bean;

import android.net.Uri;

/**
 * One image of an order's upload list: a server url or a local Uri picked on the device.
 */
public class OrderDetailsConsignorFileLooksImgsBean {
    private Uri imgUri;
    private String originUrl;
    private int type;
    private String url;

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
