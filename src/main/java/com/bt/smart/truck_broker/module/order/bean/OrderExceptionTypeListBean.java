/*
 * Pairs a name with a value for one list item and adds a selected flag kept as local state.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * One item of the data list of the reply to api-order/exception/order_exception_type
 * (getOrderExceptionType).
 */
public class OrderExceptionTypeListBean {
    private String name;
    /**
     * A primitive boolean, so it starts false and changes only through setSelected; toggling it
     * affects this item alone.
     */
    private boolean selected;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
