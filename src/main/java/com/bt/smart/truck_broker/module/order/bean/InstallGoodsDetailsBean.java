/*
 * Holds the details of one loading point: a planned time, a separate display time, an address, the
 * actual load time, a load status, a loading record id and a list of pictures. No value is derived
 * from another. Each getter returns exactly the string or list its setter last stored, or null if
 * it was never set.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class InstallGoodsDetailsBean {

    private String planLoadTime;
    private String showPlanLoadTime;
    private String senderAddress;
    private String actualLoadTime;
    /**
     * The status is a string with no allowed values defined here, so checks must match the exact
     * stored text.
     */
    private String loadStatus;
    private String loadingInfoId;
    /**
     * The list is stored by reference, not copied, and stays null until setPics is called. Callers
     * must check it before iterating.
     */
    private List<PicsBean> pics;

    public String getPlanLoadTime() {
        return planLoadTime;
    }

    public void setPlanLoadTime(String planLoadTime) {
        this.planLoadTime = planLoadTime;
    }

    public String getShowPlanLoadTime() {
        return showPlanLoadTime;
    }

    public void setShowPlanLoadTime(String showPlanLoadTime) {
        this.showPlanLoadTime = showPlanLoadTime;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getActualLoadTime() {
        return actualLoadTime;
    }

    public void setActualLoadTime(String actualLoadTime) {
        this.actualLoadTime = actualLoadTime;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    public String getLoadingInfoId() {
        return loadingInfoId;
    }

    public void setLoadingInfoId(String loadingInfoId) {
        this.loadingInfoId = loadingInfoId;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Holds one picture as two independent strings. Nothing here links originUrl to url or checks
     * that either is a valid address, so each may be null or differ freely.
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
