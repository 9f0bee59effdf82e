/*
 * Mutable request holder shared by three exception calls, so new, updated and submitted exceptions
 * all carry the same fields: order, text, images, type, phone and the user ids. No field is
 * checked or defaulted, and anything not set stays null.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.ArrayList;

/**
 * JSON body of api-order/exception/new_order_exception_submit (getNewOrderExceptionSubmit) and
 * api-order/exception/new_order_exception_update (getNewOrderExceptionUpdate) and
 * api-order/exception/submit_order_exception (getSubmitOrderException).
 */
public class SubmitOrderExceptionReQuestBean {
    private String consignorOrderId;
    private String content;
    /**
     * Image list kept by reference: the getter returns the very list passed to setExImg, so later
     * edits to that list reach this bean.
     */
    private ArrayList<String> exImg;
    private String exType;
    /**
     * Stays null unless set; nothing in this type requires it for any of the three calls.
     */
    private String exceptionId;
    private String phone;
    private String toUserId;
    private String userId;

    public String getConsignorOrderId() {
        return consignorOrderId;
    }

    public void setConsignorOrderId(String consignorOrderId) {
        this.consignorOrderId = consignorOrderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getExImg() {
        return exImg;
    }

    public void setExImg(ArrayList<String> exImg) {
        this.exImg = exImg;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
