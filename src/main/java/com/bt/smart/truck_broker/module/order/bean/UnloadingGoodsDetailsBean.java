/*
 * Holds one unloading point's details together with its list of pictures, as String fields with
 * plain accessors and a nested PicsBean for each picture's two links.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class UnloadingGoodsDetailsBean {

    /**
     * This field set matches UnloadingGoodsReceiptDetailsBean, but the classes are unrelated
     * types, so one cannot be assigned to the other without copying each field.
     */
    private String receiptStatus;
    private String planUnloadTime;
    private String actualUnloadTime;
    private String receiverAddress;
    private String showPlanUnloadTime;
    private String unloadingInfoId;
    private String unloadStatus;
    /**
     * Null until setPics is called; the getter hands back the stored list itself, so edits to it
     * change this object.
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
     * This PicsBean is a different class from UnloadingGoodsReceiptDetailsBean.PicsBean and from
     * OrderReceiptImgLooksBean's ReceiptPicsBean, even though all three hold originUrl and url.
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
