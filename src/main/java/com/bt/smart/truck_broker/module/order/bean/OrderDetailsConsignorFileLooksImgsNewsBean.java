package com.bt.smart.truck_broker.module.order.bean;

/**
 * One uploaded image of an order, by its url.
 */
public class OrderDetailsConsignorFileLooksImgsNewsBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
