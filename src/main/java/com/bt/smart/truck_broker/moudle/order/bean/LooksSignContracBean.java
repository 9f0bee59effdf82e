package com.bt.smart.truck_broker.moudle.order.bean;

public class LooksSignContracBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
