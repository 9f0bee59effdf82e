package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-order/driver_order/looks_sign_contract (getLooksSignContract).
 */
public class LooksSignContracBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
