/*
 * Holds the details reply for one exception record as flat fields, plus one nested class for image
 * entries. Every value except isAdd is a String or a list, so amounts, times and statuses arrive
 * as text, and any parsing or comparison happens in the caller. Lists are stored and returned by
 * reference without copying. Any field never set stays at its Java default: null, or false for
 * isAdd.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

/**
 * The data of the reply to api-order/exception/order_exception_details (getOrderExceptionDetails).
 */
public class OrderExceptionDetailsBean {
    /**
     * Kept as text, so no rounding or currency format is applied here; a caller doing arithmetic
     * must parse it and handle null or non-numeric text itself.
     */
    private String amount;
    private String content;
    /**
     * The time fields createTime, finishTime, handleTime, launchTime and limitTime, and the two
     * plan times, are all strings, so their format is whatever the reply carries and no order
     * between them is checked.
     */
    private String createTime;
    private String description;
    /**
     * Plain image strings, held beside imgInfos, which pairs each url with an originalUrl; the two
     * lists are filled independently, and nothing here keeps their sizes or order in step.
     */
    private List<String> exImg;
    /**
     * exType and exTypeDesc are set independently; the bean does not derive one from the other.
     */
    private String exType;
    private String exTypeDesc;
    private String exceptionId;
    /**
     * Status values here and in orderStatus are strings, so code comparing them needs
     * String.equals rather than ==, and must allow for null when unset.
     */
    private String exceptionStatus;
    private String finishTime;
    private String handleTime;
    private String handler;
    private List<ImgInfosBean> imgInfos;
    /**
     * A primitive boolean, so it can never be null and reads false until set; its getter is named
     * isIsAdd, and callers must use it as spelled.
     */
    private boolean isAdd;
    private String launchTime;
    private String launcher;
    private String limitTime;
    private String maxPlanUnLoadTime;
    private String minPlanLoadTime;
    private String orderId;
    /**
     * orderNo is a field apart from orderId; the two are set independently, and neither is derived
     * from the other.
     */
    private String orderNo;
    private String orderStatus;
    private String phone;
    /**
     * receiverAddr and receiverAddress, like senderAddr and senderAddress, are distinct fields
     * with separate getters; setting one never updates the other.
     */
    private String receiverAddr;
    private String receiverAddress;
    private String result;
    private String senderAddr;
    private String senderAddress;
    private String userType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getExImg() {
        return exImg;
    }

    public void setExImg(List<String> exImg) {
        this.exImg = exImg;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
    }

    public String getExTypeDesc() {
        return exTypeDesc;
    }

    public void setExTypeDesc(String exTypeDesc) {
        this.exTypeDesc = exTypeDesc;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(String exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean.
     */
    public List<ImgInfosBean> getImgInfos() {
        return imgInfos;
    }

    public void setImgInfos(List<ImgInfosBean> imgInfos) {
        this.imgInfos = imgInfos;
    }

    public boolean isIsAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getLauncher() {
        return launcher;
    }

    public void setLauncher(String launcher) {
        this.launcher = launcher;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getMaxPlanUnLoadTime() {
        return maxPlanUnLoadTime;
    }

    public void setMaxPlanUnLoadTime(String maxPlanUnLoadTime) {
        this.maxPlanUnLoadTime = maxPlanUnLoadTime;
    }

    public String getMinPlanLoadTime() {
        return minPlanLoadTime;
    }

    public void setMinPlanLoadTime(String minPlanLoadTime) {
        this.minPlanLoadTime = minPlanLoadTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * One image entry pairing url with originalUrl; as a static nested class it can be created
     * without an outer OrderExceptionDetailsBean instance.
     */
    public static class ImgInfosBean {
        private String originalUrl;
        private String url;

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
