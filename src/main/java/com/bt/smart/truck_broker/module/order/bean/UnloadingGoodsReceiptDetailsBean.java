/*
 * Stores an unloading point's receipt details: status and time Strings, the receiving address, the
 * point's id and a list of pictures. Each value sits in its own field behind a getter and setter
 * with no checks.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class UnloadingGoodsReceiptDetailsBean {

    /**
     * receiptStatus and unloadStatus are independent Strings; updating one does not affect the
     * other.
     */
    private String receiptStatus;
    /**
     * The three time fields are kept as text and are never compared or converted here.
     */
    private String planUnloadTime;
    private String actualUnloadTime;
    private String receiverAddress;
    private String showPlanUnloadTime;
    private String unloadingInfoId;
    private String unloadStatus;
    /**
     * pics holds this class's own PicsBean type, so a list from UnloadingGoodsDetailsBean cannot
     * be passed to setPics.
     */
    private List<PicsBean> pics;

    public String getPlanUnloadTime() {
        return planUnloadTime;
    }

    public void setPlanUnloadTime(String planUnloadTime) {
        this.planUnloadTime = planUnloadTime;
    }

    public String getShowPlanUnloadTime() {
        return showPlanUnloadTime;
    }

    public void setShowPlanUnloadTime(String showPlanUnloadTime) {
        this.showPlanUnloadTime = showPlanUnloadTime;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getActualUnloadTime() {
        return actualUnloadTime;
    }

    public void setActualUnloadTime(String actualUnloadTime) {
        this.actualUnloadTime = actualUnloadTime;
    }

    public String getUnloadStatus() {
        return unloadStatus;
    }

    public void setUnloadStatus(String unloadStatus) {
        this.unloadStatus = unloadStatus;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getUnloadingInfoId() {
        return unloadingInfoId;
    }

    public void setUnloadingInfoId(String unloadingInfoId) {
        this.unloadingInfoId = unloadingInfoId;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Each picture's originUrl and url are set separately and may differ or be null.
     */
    public static class PicsBean {

        private String originUrl;
        private String url;

        public String getOriginUrl() {
            return originUrl;
        }

        public void setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
