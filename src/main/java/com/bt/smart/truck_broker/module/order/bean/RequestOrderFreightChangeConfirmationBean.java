/*
 * Plain mutable holder for the freight change confirmation request: the caller fills all three
 * fields through the setters, and each getter returns the stored value unchanged.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/order_freight_change_confirmation
 * (getOrderFreightChangeConfirmation).
 */
public class RequestOrderFreightChangeConfirmationBean {
    private String orderId;
    /**
     * A primitive boolean, so a status that was never set reads as false rather than being absent.
     */
    private boolean status;
    private String waybillId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
