/*
 * Holds one reason entry made of a name, a value and the boolean selet.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * One item of the data list of the reply to api-dict/dict/shipments_order_delete_why
 * (getShipmentsOrderDeleteWhy).
 */
public class ShipmentsOrderDeleteWhyBean {
    private String name;
    /**
     * selet starts false and only setSelet changes it, so a reply without this key leaves it
     * false.
     */
    private boolean selet;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelet() {
        return selet;
    }

    public void setSelet(boolean selet) {
        this.selet = selet;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
